/*
 * Exposes five layout resource ids as static constants, each field equal to the R.layout entry of
 * the same name.
 */
package res;

import com.vallario.app.R;

/**
 * Layout resource ids read by name.
 */
public abstract class ResourceLayouts {
  public static final int date_picker_form = R.layout.date_picker_form;

  public static final int flex_tags = R.layout.flex_tags;

  public static final int form_edit = R.layout.form_edit;

  public static final int image_text_item = R.layout.image_text_item;

  public static final int status_promo = R.layout.status_promo;
}
