/*
 * Loads bitmap fonts from internal "hiero" image and .fnt files and registers them in the
 * context's assets under the Fonts keys. The source for the two Rokkit slots depends on the
 * default locale's language. The Ubuntu Mono slot always uses its own files. All loading runs
 * synchronously inside execute; on a headless desktop nothing is loaded, but the service still
 * reports itself finished.
 */
package com.rentaro.lib.loadservice;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.rentaro.app.enums.Fonts;
import com.rentaro.lib.context.ApplicationContext;

import java.util.Locale;

public class BitmapFontLoadService implements LoadServiceIF {

    private boolean isFinished;
    private ApplicationContext context;

    public BitmapFontLoadService(ApplicationContext context) {
        isFinished = false;
        this.context = context;
    }

    @Override
    public void execute() {

        if (Gdx.app.getType() != Application.ApplicationType.HeadlessDesktop) {

            // The locale is read once, when loading runs.
            Locale current = Locale.getDefault();

            // Only the language code is compared, so every Russian regional variant, such as
            // ru_RU, takes this branch.
            if (current.getLanguage().equals("ru")) {

                // Russian locale: OpenSans is used for both Rokkit font slots
                Texture t_rokkitBold = new Texture(Gdx.files.internal("hiero/OpenSans-Regular2.png"));
                // Linear filtering in both directions smooths glyphs drawn at scales other than
                // their original size.
                t_rokkitBold.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                // The false flag keeps the glyphs unflipped, in libGDX's default y-up orientation.
                BitmapFont rokkitBold = new BitmapFont(Gdx.files.internal("hiero/OpenSans-Regular2.fnt"), new TextureRegion(t_rokkitBold), false);
                context.getAssets().putBitmapFont(Fonts.ROKKIT_BOLD, rokkitBold);

                // The same image is loaded again into a separate Texture, so the two font slots
                // each own a distinct texture even though the content is identical.
                Texture t_rokkitRegular = new Texture(Gdx.files.internal("hiero/OpenSans-Regular2.png"));
                t_rokkitRegular.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                BitmapFont rokkitRegular = new BitmapFont(Gdx.files.internal("hiero/OpenSans-Regular2.fnt"), new TextureRegion(t_rokkitRegular), false);
                context.getAssets().putBitmapFont(Fonts.ROKKIT_REGULAR, rokkitRegular);



            } else {


                Texture t_rokkitBold = new Texture(Gdx.files.internal("hiero/Rokkit-Bold.png"));
                t_rokkitBold.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                BitmapFont rokkitBold = new BitmapFont(Gdx.files.internal("hiero/Rokkit-Bold.fnt"), new TextureRegion(t_rokkitBold), false);
                context.getAssets().putBitmapFont(Fonts.ROKKIT_BOLD, rokkitBold);

                Texture t_rokkitRegular = new Texture(Gdx.files.internal("hiero/Rokkit-Regular.png"));
                t_rokkitRegular.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                BitmapFont rokkitRegular = new BitmapFont(Gdx.files.internal("hiero/Rokkit-Regular.fnt"), new TextureRegion(t_rokkitRegular), false);
                context.getAssets().putBitmapFont(Fonts.ROKKIT_REGULAR, rokkitRegular);




            }

            // Loaded for every locale.
            Texture t_ubuntoMonoRegular = new Texture(Gdx.files.internal("hiero/UbuntuMono-Regular.png"));
            t_ubuntoMonoRegular.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            BitmapFont ubuntoMonoRegular = new BitmapFont(Gdx.files.internal("hiero/UbuntuMono-Regular.fnt"), new TextureRegion(t_ubuntoMonoRegular), false);
            context.getAssets().putBitmapFont(Fonts.UBUNTO_MONO_REGULAR, ubuntoMonoRegular);



        }
        isFinished = true;
    }

    @Override
    public float progress() {
        if (isFinished) {
            return 1.0f;
        } else {
            return 0.0f;
        }
    }

    @Override
    public boolean isFinished() {
        return isFinished;
    }

    @Override
    public void onFinish() {

    }
}
