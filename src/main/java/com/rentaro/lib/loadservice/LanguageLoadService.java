/*
 * Loads the I18NBundle for the default JVM locale from the internal "lang/Lang" base files. It
 * stores the bundle in the context and mirrors it into GLOB.language. On headless desktop no
 * bundle is loaded, but the service still finishes.
 */
package com.rentaro.lib.loadservice;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.I18NBundle;
import com.rentaro.app.globals.GLOB;
import com.rentaro.lib.context.ApplicationContext;

import java.util.Locale;

public class LanguageLoadService implements LoadServiceIF {

    private boolean isFinished = false;

    private ApplicationContext context;

    public LanguageLoadService(final ApplicationContext context) {
        this.context = context;
    }

    @Override
    public void execute() {
        if (Gdx.app.getType() != Application.ApplicationType.HeadlessDesktop) {
            // createBundle picks the locale-specific file derived from this base name and falls
            // back to the plain base file.
            FileHandle baseFileHandle = Gdx.files.internal("lang/Lang");
            Locale locale = Locale.getDefault();
            // This static flag is read when a bundle is created, so it must be set before
            // createBundle to take effect.
            I18NBundle.setSimpleFormatter(true);

            context.setLanguage(I18NBundle.createBundle(baseFileHandle, locale));
            // Read back from the context, so GLOB and the context share one bundle instance.
            GLOB.language = context.getLanguage();
        }

        isFinished = true;
    }

    @Override
    public float progress() {
        return isFinished ? 1.0f : 0;
    }

    @Override
    public boolean isFinished() {
        return isFinished;
    }

    @Override
    public void onFinish() {
    }

}
