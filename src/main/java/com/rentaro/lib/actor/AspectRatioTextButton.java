/*
 * Text button whose position and size setters scale their arguments by asset width divided by
 * template width, so coordinates written for the template carry over. Its label is drawn over a
 * black, right-aligned shadow copy.
 */
package com.rentaro.lib.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;

public class AspectRatioTextButton extends TextButton {

    private final Label shadowLabel;
    /**
     * Static, so the most recently constructed button's factor applies to all instances.
     */
    private static float aspectFactor = 0;

    public AspectRatioTextButton(String text, TextButtonStyle style, float assetFolderWidth, float templateWidth) {
        super(text, style);
        AspectRatioTextButton.aspectFactor = assetFolderWidth / templateWidth;

        // The original label is removed and re-added to a Stack after the shadow, so it draws on
        // top.
        this.removeActor(this.getLabel());
        this.shadowLabel = new Label(text, new Label.LabelStyle(style.font, Color.BLACK));
        this.shadowLabel.setAlignment(Align.right);
        Stack fontStack = new Stack();
        fontStack.add(this.shadowLabel);
        fontStack.add(this.getLabel());
        this.add(fontStack).expand().fill();
        this.setSize(this.getPrefWidth(), this.getPrefHeight());
    }

    public void setX(float x){
        super.setX(x * aspectFactor);
    }

    public void setY(float y){
        super.setY(y * aspectFactor);
    }

    public void setCenterPosition(float x, float y){
        // Only the center is scaled; the half-size subtracted is the current width, e.g. factor
        // 0.5, width 100 and x 400 give 150.
        super.setX((aspectFactor * x) - (this.getWidth() /2));
        super.setY((aspectFactor * y) - (this.getHeight()/2));
    }

    public void setWidth(float width){
        super.setWidth(width * aspectFactor);
    }

    public void setHeight(float height){
        super.setHeight(height * aspectFactor);
    }

    public void setCenterX(int x){
        super.setX((x * aspectFactor) - (this.getWidth()/2));
    }

    public void setCenterY(int y){
        super.setY((y * aspectFactor) - (this.getHeight()/2));
    }
}
