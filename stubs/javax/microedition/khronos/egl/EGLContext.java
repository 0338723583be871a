// Stand-in for the renderer (test classpath only): Robolectric has no GL or EGL natives.
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;
import javax.microedition.khronos.opengles.GL;

/**
 * TEST-ONLY replacement for android-all's javax.microedition.khronos.egl.EGLContext.
 *
 * Robolectric never loads javax.* classes through its sandbox (InstrumentationConfiguration
 * PACKAGES_TO_NEVER_ACQUIRE), so the real EGLContext comes from android-all via the system class
 * loader, and its static init does new com.google.android.gles_jni.EGLImpl(), whose
 * _nativeClassInit() throws UnsatisfiedLinkError; no shadow or instrumentedPackages can reach it.
 * target/test-classes precedes android-all on the Surefire classpath, so this copy wins.
 * getEGL() returns a pure-Java EGL10 that reports one config (AndroidGraphics.checkGL20 needs it).
 */
public abstract class EGLContext {
    private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(
        EGLContext.class.getClassLoader(), new Class<?>[] {EGL10.class},
        (proxy, method, args) -> {
            switch (method.getName()) {
                case "eglInitialize":
                    if (args[1] instanceof int[] && ((int[]) args[1]).length >= 2) {
                        ((int[]) args[1])[0] = 1; ((int[]) args[1])[1] = 4;
                    }
                    return true;
                case "eglChooseConfig":
                    int[] num = (int[]) args[4];
                    // Reports one config but leaves the configs array unfilled, unlike real EGL10,
                    // which writes the matching configs.
                    if (num != null && num.length > 0) num[0] = 1;
                    return true;
                case "eglGetError": return EGL10.EGL_SUCCESS;
                case "toString": return "FakeEGL10";
                case "hashCode": return System.identityHashCode(proxy);
                case "equals": return proxy == args[0];
                default:
                    Class<?> r = method.getReturnType();
                    if (r == boolean.class) return false;
                    if (r == int.class) return 0;
                    return null; // eglGetDisplay/eglGetCurrentContext/... -> null
            }
        });

    public static EGL getEGL() {
        return EGL_INSTANCE;
    }

    public abstract GL getGL();
}
