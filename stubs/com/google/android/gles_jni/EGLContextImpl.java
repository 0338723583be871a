// Stand-in for the renderer (test classpath only): Robolectric has no GL or EGL natives.
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

/**
 * TEST-ONLY replacement for android-all's EGLContextImpl. The interface EGL10 has
 * {@code EGL_NO_CONTEXT = new EGLContextImpl(0)}, and the real constructor does new GLImpl(),
 * whose static init calls the native _nativeClassInit() -> UnsatisfiedLinkError (javax.* and
 * these classes are loaded outside Robolectric's sandbox, so they cannot be shadowed).
 */
public class EGLContextImpl extends EGLContext {
    long mEGLContext;

    public EGLContextImpl(long ctx) {
        mEGLContext = ctx;
    }

    @Override
    public GL getGL() {
        // Always null here; the real class returns its GLImpl.
        return null;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EGLContextImpl && ((EGLContextImpl) o).mEGLContext == mEGLContext;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(mEGLContext);
    }
}
