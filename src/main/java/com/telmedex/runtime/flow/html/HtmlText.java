package com.telmedex.runtime.flow.html;

import com.telmedex.runtime.flow.loader.entity.Text;

/**
 * The text between html tags.
 */
public class HtmlText extends Text {
}
