/*
 * Shows a price with a currency/tax line and a localized update time, all filled by one call to
 * setPrice. Construction inflates the layout, finds the three text views and reads styled
 * attributes over the companion defaults. setPrice stores each value through a private setter, and
 * each setter redraws its own text view at once, so these properties act as both state and render
 * triggers. The currency and tax setters share currencyTax, which shows the tax line only when
 * both values are known and a translated format exists.
 */
package sic.software.utastationsfinder.ui.views

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import java.text.SimpleDateFormat
import java.util.Locale
import sic.software.utastationsfinder.R
import sic.software.utastationsfinder.data.utils.localized
import sic.software.utastationsfinder.ui.utils.TopAlignSuperscriptSpan

class PriceView(context: Context?, attrs: AttributeSet?) : ConstraintLayout(context!!, attrs) {
    companion object {
        private const val PRICE_TEXT_COLOR = Color.BLACK
        private const val EXTRAS_TEXT_COLOR = Color.BLACK
        private const val PRICE_BACKGROUND_COLOR = Color.BLACK
        private const val PRICE_TEXT_SIZE: Float = 4F
        private const val EXTRAS_TEXT_SIZE: Float = 4F
    }

    /**
     * These must be assigned inside init itself; setupAttributes then replaces them with attribute
     * values or the same defaults.
     */
    private var priceTextColor: Int
    private var priceBackgroundColor: Int
    private var extrasTextColor: Int
    private var priceTextSize: Float
    private var extrasTextSize: Float

    val priceTextView: TextView
    val taxTextView: TextView
    val timestampTextView: TextView

    /**
     * Null renders the placeholder "-.---" with the same span, so the layout keeps its shape when
     * no price is known.
     */
    var price: Float? = null
        private set(value) {
            field = value
            if (value != null) {
                // Three decimals, then the last character becomes a half-size raised superscript,
                // so for 1.459 the final "9" is raised.
                val priceString = "%.3f".format(value)
                val spannableText = SpannableString(priceString)
                spannableText.setSpan(
                    TopAlignSuperscriptSpan(0.35F),
                    spannableText.length - 1,
                    spannableText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                priceTextView.text = spannableText
            } else {
                val spannable = SpannableString("-.---")
                spannable.setSpan(
                    TopAlignSuperscriptSpan(0.35F),
                    spannable.length - 1,
                    spannable.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                priceTextView.text = spannable
            }
        }

    var currency: String? = null
        private set(value) {
            field = value
            currencyTax()
        }

    var tax: String? = null
        private set(value) {
            field = value
            currencyTax()
        }

    var timestamp: String? = null
        private set(value) {
            field = value
            if (value != null) {
                // Expects minute precision with a numeric zone offset such as +0100; input in any
                // other shape makes parse throw ParseException, which is not caught here.
                val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ", Locale.US)
                val date = inputFormat.parse(value)

                // The output drops the year and uses the formatter's default time zone.
                val outputFormat = SimpleDateFormat("dd.MM - HH:mm", Locale.US)
                val timestampString = outputFormat.format(date)

                val format = localized("STR_DATE_TIME")
                // A result equal to the key counts as no translation, so the line is hidden rather
                // than showing the raw key.
                if (format != "STR_DATE_TIME") {
                    timestampTextView.visibility = VISIBLE
                    timestampTextView.text = String.format(format, timestampString)
                } else {
                    timestampTextView.visibility = GONE
                }
            } else {
                timestampTextView.visibility = GONE
            }
        }

    init {
        val layoutInflater: LayoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.view_price, this)
        priceTextView = view.findViewById(R.id.priceTextView)
        taxTextView = view.findViewById(R.id.taxTextView)
        timestampTextView = view.findViewById(R.id.timestampTextView)

        priceTextColor = PRICE_TEXT_COLOR
        extrasTextColor = EXTRAS_TEXT_COLOR
        priceBackgroundColor = PRICE_BACKGROUND_COLOR
        priceTextSize = PRICE_TEXT_SIZE
        extrasTextSize = EXTRAS_TEXT_SIZE

        setupAttributes(attrs)
    }

    private fun setupAttributes(attrs: AttributeSet?) {
        // Zero default style attribute and resource, so only the XML attributes and the theme
        // supply values.
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.PriceView, 0, 0)

        priceTextColor = typedArray.getColor(
            R.styleable.PriceView_priceTextColor,
            PRICE_TEXT_COLOR
        )
        extrasTextColor = typedArray.getColor(
            R.styleable.PriceView_extrasTextColor,
            EXTRAS_TEXT_COLOR
        )
        priceBackgroundColor = typedArray.getColor(
            R.styleable.PriceView_priceBackgroundColor,
            PRICE_BACKGROUND_COLOR
        )
        priceTextSize = typedArray.getDimension(
            R.styleable.PriceView_priceTextSize,
            PRICE_TEXT_SIZE
        )
        extrasTextSize = typedArray.getDimension(
            R.styleable.PriceView_extrasTextSize,
            EXTRAS_TEXT_SIZE
        )

        // The TypedArray is recycled once all values have been read and is not used again.
        typedArray.recycle()
    }

    private fun currencyTax() {
        // Both values are needed, so the line stays hidden until the second of the pair is set.
        if (currency != null && tax != null) {
            val format = localized("STR_TAX_TYPE")
            if (format != "STR_TAX_TYPE") {
                val taxStr: String =
                    if (tax == "BRUTTO") {
                        localized("STR_LABEL_PRICE_FILTER_TAX_BRUTTO")
                    } else {
                        localized("STR_LABEL_PRICE_FILTER_TAX_NETTO")
                    }
                taxTextView.visibility = VISIBLE
                // The format receives currency first and the tax label second.
                taxTextView.text = String.format(format, currency, taxStr)
            } else {
                taxTextView.visibility = GONE
            }
        } else {
            taxTextView.visibility = GONE
        }
    }

    fun setPrice(price: Float?, currency: String?, tax: String?, timestamp: String?) {
        // Currency and tax are set one after another, so currencyTax runs twice. The first run
        // pairs the new currency with the previous tax, and the second run sets the final state.
        // Each remaining setter updates a separate view.
        this.currency = currency
        this.tax = tax
        this.timestamp = timestamp
        this.price = price
    }
}
