/*
 * A widget that shows text through an inner TextField, using its own FreeType font generated at
 * the requested size. The field is not a child actor, so this class forwards drawing, position,
 * colour and actions to it by hand. The widget owns the generator and the font until dispose
 * releases them, so ResultDialog-style early disposal of the generator does not apply here.
 */
package ru.zallenia.samthepostman.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;
import com.badlogic.gdx.utils.Disposable;

public final class TextWidget extends Widget implements Disposable {

    /**
     * Shared style object: setColor changes its fontColor and applies it to the field again.
     */
    TextField.TextFieldStyle style;
    FreeTypeFontGenerator fontGenerator;
    TextField field;
    FreeTypeFontGenerator.FreeTypeFontParameter fontParameter;
    BitmapFont font;
    final String fontCharacters = "\u0430\u0431\u0432\u0433\u0434\u0435\u0436\u0437\u0438\u0439\u043a\u043b\u043c\u043d\u043e\u043f\u0440\u0441\u0442\u0443\u0444\u0445\u0446\u0447\u0448\u0449\u044a\u044b\u044c\u044d\u044e\u044fabcdefghijklmnopqrstuvwxyz\u0410\u0411\u0412\u0413\u0414\u0415\u0416\u0417\u0418\u0419\u041a\u041b\u041c\u041d\u041e\u041f\u0420\u0421\u0422\u0423\u0424\u0425\u0426\u0427\u0428\u0429\u042a\u042b\u042c\u042d\u042e\u042fABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789][_!$%#@|\\/?-+=()*&.;:,{}\"\u00b4`'<>\n";

    public TextWidget(String title, int size) {
        style = new TextField.TextFieldStyle();
        // Text is red until setColor is called.
        style.fontColor = new Color(1, 0, 0, 1);
        fontGenerator = new FreeTypeFontGenerator(Gdx.files.internal("font/font.ttf"));
        fontParameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        fontParameter.size = size;
        fontParameter.characters = "\u0430\u0431\u0432\u0433\u0434\u0435\u0436\u0437\u0438\u0439\u043a\u043b\u043c\u043d\u043e\u043f\u0440\u0441\u0442\u0443\u0444\u0445\u0446\u0447\u0448\u0449\u044a\u044b\u044c\u044d\u044e\u044fabcdefghijklmnopqrstuvwxyz\u0410\u0411\u0412\u0413\u0414\u0415\u0416\u0417\u0418\u0419\u041a\u041b\u041c\u041d\u041e\u041f\u0420\u0421\u0422\u0423\u0424\u0425\u0426\u0427\u0428\u0429\u042a\u042b\u042c\u042d\u042e\u042fABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789][_!$%#@|\\/?-+=()*&.;:,{}\"\u00b4`'<>\n";
        fontParameter.borderColor = new Color(0, 0, 0, 1);
        fontParameter.borderWidth = 1.0f;
        fontParameter.shadowOffsetX = 3;
        fontParameter.shadowOffsetY = 3;
        font = fontGenerator.generateFont(fontParameter);
        style.font = font;
        field = new TextField(title, style);
        // The width is fixed at 600, whatever the length of the text.
        field.setWidth(600f);
    }

    @Override
    public void dispose() {
        fontGenerator.dispose();
        // After dispose the field is null, so a later setText, draw, setColor or setPosition
        // throws NullPointerException.
        field = null;
        font.dispose();
        fontParameter = null;
    }

    public void setText(String text) {
        field.setText(text);
    }

    @Override
    public void addAction(Action action) {
        super.addAction(action);
        // The same Action instance goes to both this widget and the inner field.
        field.addAction(action);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Since the field is not a child, it is drawn here directly, at the position copied to it
        // by setPosition.
        field.draw(batch, parentAlpha);
    }

    @Override
    public void setColor(float r, float g, float b, float a) {
        super.setColor(r, g, b, a);
        // setStyle makes the field pick up the new font colour from the shared style.
        style.fontColor = new Color(r, g, b, a);
        field.setStyle(style);
    }

    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);
        field.setPosition(x, y);
    }
}
