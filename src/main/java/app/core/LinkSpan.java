package app.core;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A ClickableSpan that passes the clicked view on to its click handler.
 */
public final class LinkSpan extends ClickableSpan {
  public final Function1Like clickHandler;

  public LinkSpan(Function1Like clickHandler) {
    this.clickHandler = clickHandler;
  }

  @Override 
  public final void onClick(View view) {
    clickHandler.invoke(view);
  }
}
