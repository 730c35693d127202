/*
 * Wraps a LinearLayout-rooted form screen with final references to twenty-five required children;
 * one of them is an included row built through ItemRowBinding. Only bind is offered, so callers
 * inflate the layout themselves and pass its root in. bind walks the ids in a fixed order, keeps
 * each found view in a local, and at the first absent id throws with that id's resource name. Only
 * when every lookup succeeds does the private constructor receive all the values. Adding a view
 * means adding a field, a constructor parameter, an assignment, a lookup and an argument in the
 * return call, each in matching position.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallario.app.customViews.ValidationEnabledEditText;

import app.res.ResourceIds;

public final class FormScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from id btCustomText; button1 comes from intent, and button2 to button4 come from btn1
   * to btn3.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button3;

  @NonNull
  public final Button button4;

  /**
   * Bound from screenEditText. The lookup's generic return type is inferred from the local, so a
   * view of a different class under that id fails with ClassCastException.
   */
  @NonNull
  public final ValidationEnabledEditText editText;

  /**
   * image and image1 come from imageAdd and imageAdd2.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView image1;

  /**
   * Bound from screenButton.
   */
  @NonNull
  public final Button button5;

  /**
   * textView to textView4 come, in order, from pCustomTextSC, pCustomTextSC2,
   * pItemSpicificationTitle, pItemSpicificationText and pCustomText.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * button6 and button7 come from sc2_item_pre_btn and sc2_item_next_btn.
   */
  @NonNull
  public final Button button6;

  @NonNull
  public final Button button7;

  /**
   * Bound from scrollviewContainer.
   */
  @NonNull
  public final LinearLayout layout;

  /**
   * Built by ItemRowBinding from the view with id nestedLayout, not that view itself.
   */
  @NonNull
  public final ItemRowBinding nestedBinding;

  /**
   * layout1 comes from nestedLayout2 and textView5 from tvProTitleVar; layout2 to layout6 come
   * from wl, row1, sc2, scp3 and size_chart.
   */
  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout layout4;

  @NonNull
  public final LinearLayout layout5;

  @NonNull
  public final LinearLayout layout6;

  /**
   * Parameters of the same type sit side by side, so swapping two arguments in bind would compile
   * and silently bind the wrong views.
   */
  private FormScreenBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull Button button1, @NonNull Button button2, @NonNull Button button3,
      @NonNull Button button4, @NonNull ValidationEnabledEditText editText,
      @NonNull ImageView image, @NonNull ImageView image1, @NonNull Button button5,
      @NonNull TextView textView, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull Button button6,
      @NonNull Button button7, @NonNull LinearLayout layout, @NonNull ItemRowBinding nestedBinding,
      @NonNull LinearLayout layout1, @NonNull TextView textView5, @NonNull LinearLayout layout2,
      @NonNull LinearLayout layout3, @NonNull LinearLayout layout4,
      @NonNull LinearLayout layout5, @NonNull LinearLayout layout6) {
    this.rootView = rootView;
    this.button = button;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.editText = editText;
    this.image = image;
    this.image1 = image1;
    this.button5 = button5;
    this.textView = textView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.button6 = button6;
    this.button7 = button7;
    this.layout = layout;
    this.nestedBinding = nestedBinding;
    this.layout1 = layout1;
    this.textView5 = textView5;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layout6 = layout6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormScreenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Every check breaks out of this block to the shared error path, leaving id as the lookup that
    // failed.
    missingId: {
      id = ResourceIds.btCustomText;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.intent;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = ResourceIds.btn1;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = ResourceIds.btn2;
      Button button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = ResourceIds.btn3;
      Button button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      // Assigning id before each lookup is what lets the error path report the exact missing view.
      id = ResourceIds.screenEditText;
      ValidationEnabledEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = ResourceIds.imageAdd;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.imageAdd2;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = ResourceIds.screenButton;
      Button button5 = ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      id = ResourceIds.pCustomTextSC;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ResourceIds.pCustomTextSC2;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = ResourceIds.pItemSpicificationTitle;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = ResourceIds.pItemSpicificationText;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = ResourceIds.pCustomText;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = ResourceIds.sc2_item_pre_btn;
      Button button6 = ViewBindings.findChildViewById(rootView, id);
      if (button6 == null) {
        break missingId;
      }

      id = ResourceIds.sc2_item_next_btn;
      Button button7 = ViewBindings.findChildViewById(rootView, id);
      if (button7 == null) {
        break missingId;
      }

      id = ResourceIds.scrollviewContainer;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = ResourceIds.nestedLayout;
      View nestedBinding = ViewBindings.findChildViewById(rootView, id);
      if (nestedBinding == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates out here, before nestedLayout2 and the
      // remaining ids are checked.
      ItemRowBinding binding_nestedBinding = ItemRowBinding.bind(nestedBinding);

      id = ResourceIds.nestedLayout2;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = ResourceIds.tvProTitleVar;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = ResourceIds.wl;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = ResourceIds.row1;
      LinearLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = ResourceIds.sc2;
      LinearLayout layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }

      id = ResourceIds.scp3;
      LinearLayout layout5 = ViewBindings.findChildViewById(rootView, id);
      if (layout5 == null) {
        break missingId;
      }

      id = ResourceIds.size_chart;
      LinearLayout layout6 = ViewBindings.findChildViewById(rootView, id);
      if (layout6 == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, and the found children are passed in the
      // same order as the constructor's parameters.
      return new FormScreenBinding((LinearLayout) rootView, button, button1, button2, button3,
          button4, editText, image, image1, button5, textView, textView1, textView2, textView3,
          textView4, button6, button7, layout, binding_nestedBinding, layout1, textView5, layout2,
          layout3, layout4, layout5, layout6);
    }
    // Example: a layout missing only size_chart passes twenty-four lookups; id then holds
    // size_chart and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
