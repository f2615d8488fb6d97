/*
 * Lists eight skin options, Porcelain through Coffe, in ordinal order.
 */
package com.gartetra.harmochromia.models

enum class Skin {
    Porcelain, Vanilla, Sand, Honey, Caramel, Nut, Hazelnut, Coffe
}
