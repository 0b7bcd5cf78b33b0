/*
 * A TextView that renders an HTML string as styled text through Html.fromHtml; setRichText
 * replaces whatever text was shown before.
 */
package com.alnotor.shoppingguide.ui.widget.richtext;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 显示 html 图文的TextView
 */
public class XcRichText extends TextView {

    public XcRichText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRichText(String html) {
        setText(Html.fromHtml(html));
    }
}
