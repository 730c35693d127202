/*
 * Lists three widget kinds, each giving a minimum and maximum request limit; all of them currently
 * use 3 and 10.
 */
package com.melrifen.styliticsdata.util

enum class Widget {
    DYNAMIC_GALLERIES {
        override val widgetRequestMinLimit = 3
        override val widgetRequestMaxLimit = 10
    },
    STYLED_FOR_YOU {
        override val widgetRequestMinLimit = 3
        override val widgetRequestMaxLimit = 10
    },
    SHOP_THE_SET {
        override val widgetRequestMinLimit = 3
        override val widgetRequestMaxLimit = 10
    };

    abstract val widgetRequestMinLimit: Int
    abstract val widgetRequestMaxLimit: Int
}
