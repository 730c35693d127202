/*
 * Exposes the ProductCardView attribute array and four indexes into it: body, date,
 * hideOptionalViews and image. Each index addresses one position in a TypedArray obtained with
 * that array.
 */
package res;

import com.vallario.app.R;

/**
 * Styleable attribute arrays and indexes read by name.
 */
public abstract class StyleableIds {
  public static final int[] ProductCardView = R.styleable.ProductCardView;

  public static final int ProductCardView_body = R.styleable.ProductCardView_body;

  public static final int ProductCardView_date = R.styleable.ProductCardView_date;

  public static final int ProductCardView_hideOptionalViews = R.styleable.ProductCardView_hideOptionalViews;

  public static final int ProductCardView_image = R.styleable.ProductCardView_image;
}
