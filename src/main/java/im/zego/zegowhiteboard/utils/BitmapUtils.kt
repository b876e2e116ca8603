/*
 * Finds two device limits on image size: a bitmap size read by reflection from a hidden framework
 * constant, and the largest OpenGL texture edge. The texture query builds a temporary EGL display,
 * surface and context, makes them current, reads the value, then releases everything in reverse
 * order; no state is kept between calls.
 */
package im.zego.zegowhiteboard.utils

import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLSurface
import android.opengl.GLES10

class BitmapUtils {

    /**
     * Reads the static MAX_BITMAP_SIZE field of DisplayListCanvas; for a static field the object
     * passed to getInt is ignored. Any reflection failure, such as a missing class or field, falls
     * through to the fallback 100 * 1024 * 1024 = 104,857,600.
     */
    private fun getMaxBitmapSize(): Int {
        try {
            val data = Class.forName("android.view.DisplayListCanvas")
            val cacheSize = data.getDeclaredField("MAX_BITMAP_SIZE")
            if (cacheSize != null) {
                cacheSize.isAccessible = true
                return cacheSize.getInt(data)
            }
        } catch (ignore: Exception) {
        }

        return 100 * 1024 * 1024
    }

    private fun getGlMaxTextureSize(): Int {
        // queries GL_MAX_TEXTURE_SIZE through a temporary offscreen EGL context
        var result = 0

        // get default display
        val eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
        // eglInitialize writes the major EGL version into index 0 and the minor version into index
        // 1.
        val versions = IntArray(2)
        EGL14.eglInitialize(eglDisplay, versions, 0, versions, 1)

        // choose config by attributes
        val attr = intArrayOf(
            EGL14.EGL_COLOR_BUFFER_TYPE, EGL14.EGL_RGB_BUFFER,
            EGL14.EGL_LEVEL, 0,
            EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
            EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT,
            EGL14.EGL_NONE
        )

        val eglConfigs = arrayOfNulls<EGLConfig>(1)
        val eglConfigsCount = IntArray(1)
        EGL14.eglChooseConfig(
            eglDisplay, attr, 0,
            eglConfigs, 0, eglConfigs.size, eglConfigsCount, 0
        )

        // When no config matches, result stays 0 and only the display is terminated.
        if (eglConfigsCount[0] > 0) {

            val config = eglConfigs[0]

            // create offscreen surface
            val pbuffAttr = intArrayOf(
                EGL14.EGL_WIDTH, 64,
                EGL14.EGL_HEIGHT, 64,
                EGL14.EGL_NONE
            )

            // The 64x64 pbuffer exists only so the context has a surface to be made current on,
            // since glGetIntegerv needs a current context.
            val eglSurface = EGL14.eglCreatePbufferSurface(eglDisplay, config, pbuffAttr, 0)

            // create context
            val contextAttr = intArrayOf(
                EGL14.EGL_CONTEXT_CLIENT_VERSION, 2,
                EGL14.EGL_NONE
            )
            val eglContext =
                EGL14.eglCreateContext(eglDisplay, config, EGL14.EGL_NO_CONTEXT, contextAttr, 0)

            // get texture size
            EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)
            val texSize = IntArray(1)
            GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, texSize, 0)

            // release stuff
            EGL14.eglMakeCurrent(
                eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE,
                EGL14.EGL_NO_CONTEXT
            )
            EGL14.eglDestroySurface(eglDisplay, eglSurface)
            EGL14.eglDestroyContext(eglDisplay, eglContext)

            result = texSize[0]
        }

        EGL14.eglTerminate(eglDisplay)

        return result
    }

}
