/*
 * These are view helpers: one toggles visibility, one collapses or expands long text to a line
 * limit, and one formats a color int as six hex digits. setResizableText measures text with
 * StaticLayout and finds where to cut it. It passes HTML-parsed text to
 * addClickablePartTextResizable. The click span that function installs calls setResizableText
 * again with isViewMore inverted, so each tap switches between the trimmed and full views.
 */
package com.gartetra.harmochromia.ui.utils

import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView

import androidx.core.text.HtmlCompat

import java.util.Locale

import kotlin.math.roundToInt

/**
 * GONE rather than INVISIBLE, so a hidden view takes no layout space.
 */
fun View.isVisible(isVisible: Boolean) {
  visibility = if (isVisible) View.VISIBLE else View.GONE
}

fun TextView.setResizableText(
  fullText: String,
  trimLine: Int,
  isViewMore: Boolean,
  modifySpannableText: ((Spannable) -> Spannable)? = null,
) {
  val width: Int = this.width
  // Width is zero before the first layout pass, so the else branch posts a retry.
  if (width > 0) {
    movementMethod = LinkMovementMethod.getInstance()
    // CRLF is normalized so each break counts as one character in offsets below.
    var text = fullText.replace("\r\n", "\n")
    val layoutPreDraw = StaticLayout(
      text, paint, width - paddingLeft - paddingRight, Layout.Alignment.ALIGN_NORMAL,
      lineSpacingMultiplier, lineSpacingExtra, includeFontPadding
    )
    // Text that already fits in trimLine lines is shown whole with no toggle span; trimLine must
    // be at least 1 for the getLineEnd calls.
    if (layoutPreDraw.lineCount > trimLine && text.isNotEmpty()) {
      var lineEndIndex = layoutPreDraw.getLineEnd(trimLine - 1)
      if (lineEndIndex <= 0) {
        val cleanText: Spanned = HtmlCompat.fromHtml(text.replace("\n", "<br/>"), HtmlCompat.FROM_HTML_MODE_COMPACT)
        this.text = addClickablePartTextResizable(fullText, trimLine, cleanText, null, isViewMore, modifySpannableText)
      } else if (!isViewMore) {
        val cleanText: Spanned = HtmlCompat.fromHtml(text.replace("\n", "<br/>"), HtmlCompat.FROM_HTML_MODE_COMPACT)
        this.text = addClickablePartTextResizable(fullText, trimLine, cleanText, "", isViewMore, modifySpannableText)
      }
      else {
        val endCharOfLine = text.substring(layoutPreDraw.getLineStart(trimLine - 1), layoutPreDraw.getLineEnd(trimLine - 1))
        val lastLineContainsNewLineChar = endCharOfLine.contains("\n")
        var direction = 1
        if (lastLineContainsNewLineChar) {
          // Line breaks in the last visible line are replaced by non-breaking spaces
          val charWidth: Float = layoutPreDraw.getLineWidth(0) / layoutPreDraw.ellipsizedWidth
          val textPadding = "\u00A0".repeat((layoutPreDraw.getLineEnd(0) / charWidth).roundToInt())
          lineEndIndex += textPadding.length - 1
          text = text.take(layoutPreDraw.getLineStart(trimLine - 1)) + text.substring(layoutPreDraw.getLineStart(trimLine - 1), layoutPreDraw.getLineEnd(trimLine - 1)).replace("\n", textPadding) + text.substring(layoutPreDraw.getLineEnd(trimLine - 1))
        }
        var expandedText = ""
        expandedText += text.take(lineEndIndex)
        val processedText = StaticLayout(
          expandedText, paint, width - paddingLeft - paddingRight, Layout.Alignment.ALIGN_NORMAL,
          lineSpacingMultiplier, lineSpacingExtra, includeFontPadding
        )
        // If the prefix fits in trimLine lines, step back one and search forward (direction 1);
        // otherwise search backward (direction -1).
        if (processedText.getLineEnd(trimLine - 1) >= expandedText.length) lineEndIndex-- else direction = -1
        // Move the cut position one char at a time until the text just fits in trimLine lines
        var newPostx: String
        // Forward search stops at the first length that overflows, and backward search stops at
        // the first length that fits.
        do {
          lineEndIndex += direction
          newPostx = ""
          newPostx += text.take(lineEndIndex)
          val layout = StaticLayout(
            newPostx, paint, width - paddingLeft - paddingRight, Layout.Alignment.ALIGN_NORMAL,
            lineSpacingMultiplier, lineSpacingExtra, includeFontPadding
          )
        } while (direction < 0 && layout.getLineEnd(trimLine - 1) < newPostx.length ||
          direction > 0 && layout.getLineEnd(trimLine - 1) >= newPostx.length)

        val cleanText: Spanned = HtmlCompat.fromHtml(
          text.take(if (direction > 0) lineEndIndex - 1 else lineEndIndex).replace("\n", "<br/>"),
          HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        this.text = addClickablePartTextResizable(fullText, trimLine, cleanText, "", isViewMore, modifySpannableText)
      }
    } else {
      val cleanText: Spanned = HtmlCompat.fromHtml(text.replace("\n", "<br/>"), HtmlCompat.FROM_HTML_MODE_COMPACT)
      this.text = addClickablePartTextResizable(fullText, trimLine, cleanText, null, isViewMore, modifySpannableText)
    }
  } else {
    post { setResizableText(fullText, trimLine, isViewMore, modifySpannableText) }
  }
}

/**
 * With null textToAppend no span is added; either way the optional callback's returned Spannable,
 * or the builder itself, is the result.
 */
private fun TextView.addClickablePartTextResizable(
  fullText: String,
  maxLines: Int,
  spanned: Spanned,
  textToAppend: String?,
  viewMore: Boolean,
  applyExtraHighlights: ((Spannable) -> Spannable)? = null
): Spannable {
  val spannable = SpannableStringBuilder(spanned)
  return if (textToAppend != null) {
    spannable.append(textToAppend)
    // When viewMore is set, up to the first four appended characters are left outside the
    // clickable range.
    val prefixLength = if (viewMore) minOf(4, textToAppend.length) else 0
    spannable.setSpan(object : NoUnderlineClickSpan(context) {
      override fun onClick(widget: View) {
        if (viewMore) {
          setResizableText(fullText, maxLines, false, applyExtraHighlights)
        } else {
          setResizableText(fullText, maxLines, true, applyExtraHighlights)
        }
      }
    }, spannable.indexOf(textToAppend) + prefixLength, (spannable.indexOf(textToAppend) + textToAppend.length), 0)
    applyExtraHighlights?.invoke(spannable) ?: spannable
  } else
    applyExtraHighlights?.invoke(spannable) ?: spannable
}

fun Int.toRgbHex(): String {
  // Adding 0x1000000 turns an opaque color such as -65536 (0xFFFF0000) into 0xFF0000, giving
  // "FF0000". Short results are zero-padded, so 255 gives "0000FF".
  return (if (this < 0) this + 0x1000000 else this).toString(16).uppercase(Locale.ROOT).run {
    return "0".repeat(6 - length) + this
  }
}
