/*
 * Makes a list of HCRadioButtons act as one single-choice group. Setting options detaches the old
 * buttons' onClick, then gives each new button a callback bound to its index, along with the
 * group's hint flag. Checking one reports its parameter and index and unchecks the rest, while
 * unchecking it reports null, null.
 */
package com.gartetra.harmochromia.ui.widget

class HCRadioGroup<T>(
    private val showHints: Boolean
) {

    var options = listOf<HCRadioButton<T>>()
        set(value) {
            clear()
            field = value
            setup()
        }

    var onSelected: ((myParam: T?, index: Int?) -> Unit)? = null

    @Synchronized
    private fun onChange(isChecked: Boolean, index: Int) {
        if (isChecked) {
            val param = options[index].parameter
            onSelected?.invoke(param, index)
            options.forEachIndexed { i, radioButton ->
                if (i != index)
                    radioButton.reset()
            }
        } else {
            onSelected?.invoke(null, null)
        }
    }

    @Synchronized
    private fun clear() {
        options.forEach {
            it.onClick = null
        }
    }

    @Synchronized
    private fun setup() {
        options.forEachIndexed{ i, it ->
            it.onClick = { isChecked ->
                onChange(isChecked, i)
            }
            it.hint = showHints
        }
    }

    /**
     * Checks every option whose parameter equals the given one, which may be none or several,
     * without calling onSelected.
     */
    fun reset(parameter: T?) {
        options.forEach {
            it.active = it.parameter == parameter
        }
    }
}
