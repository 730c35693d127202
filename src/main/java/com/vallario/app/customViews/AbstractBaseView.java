/*
 * Empty abstract class that declares no members and adds no behaviour.
 */
package com.vallario.app.customViews;

public abstract class AbstractBaseView {
}
