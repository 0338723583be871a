// Stand-in for the renderer (test classpath only): Robolectric has no GL or EGL natives.
package com.garremex.m1remote;

import android.opengl.GLES20;
import java.nio.IntBuffer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

/**
 * Robolectric's ShadowGLES20 only shadows the int[] overloads (glGetShaderiv(int,int,int[],int) ...),
 * but libGDX's AndroidGL20 calls the IntBuffer overloads, which are otherwise native no-ops
 * (=> compile status 0 => "Error compiling shader"). This shadow adds them.
 */
@Implements(GLES20.class)
public class GdxShadowGLES20 extends ShadowGLES20 {
    private static int bufferCount;

    @Implementation
    protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
        // Answers only the compile status, always GL_TRUE; real GLES writes a value for every
        // valid pname.
        if (pname == GLES20.GL_COMPILE_STATUS) params.put(params.position(), GLES20.GL_TRUE);
    }

    @Implementation
    protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
        if (pname == GLES20.GL_LINK_STATUS) params.put(params.position(), GLES20.GL_TRUE);
    }

    /** AndroidGraphics.supportsExtension() does extensions.contains(..) on glGetString(GL_EXTENSIONS). */
    @Implementation
    protected static String glGetString(int name) {
        switch (name) {
            case GLES20.GL_VERSION: return "OpenGL ES 2.0 robolectric";
            case GLES20.GL_EXTENSIONS: return "";
            default: return "robolectric";
        }
    }

    @Implementation
    protected static void glGenBuffers(int n, int[] buffers, int offset) {
        for (int i = 0; i < n; i++) buffers[offset + i] = ++bufferCount;
    }
}
