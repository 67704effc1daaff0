/*
 * Stand-in for com.redmadrobot.inputmask.helper.Mask (input-mask-android, not served): a compiled
 * mask format that formats text and extracts its value.
 *
 * Format syntax: inside [] value characters: 0 digit, 9 optional digit, A letter, a optional
 * letter, _ letter or digit, - optional letter or digit; inside {} fixed characters, shown and
 * extracted; anything else is a free character, shown but not extracted. Digit-only and
 * letter-only blocks are sorted so mandatory characters come first ("[90]" acts as "[09]").
 */
package com.redmadrobot.inputmask.helper

import com.redmadrobot.inputmask.model.CaretString

class Mask(format: String) {

    /** Outcome of applying the mask */
    data class Result(
        val formattedText: CaretString,
        val extractedValue: String,
        val affinity: Int,
        /** true when every mandatory character of the mask is filled */
        val complete: Boolean
    )

    private class Next(val state: State, val insert: Char?, val pass: Boolean, val value: Char?)

    private enum class ValueType {
        NUMERIC, LITERAL, ALPHANUMERIC;

        fun accepts(c: Char): Boolean = when (this) {
            NUMERIC -> c.isDigit()
            LITERAL -> c.isLetter()
            ALPHANUMERIC -> c.isLetterOrDigit()
        }
    }

    private abstract class State(val child: State?) {
        abstract fun accept(c: Char): Next?
        open fun autocomplete(): Next? = null
    }

    private class EolState : State(null) {
        override fun accept(c: Char): Next? = null
    }

    private class ValueState(child: State, val type: ValueType) : State(child) {
        override fun accept(c: Char): Next? = if (type.accepts(c)) Next(child!!, c, true, c) else null
    }

    private class OptionalValueState(child: State, val type: ValueType) : State(child) {
        override fun accept(c: Char): Next =
            if (type.accepts(c)) Next(child!!, c, true, c) else Next(child!!, null, false, null)
    }

    private class FixedState(child: State, val own: Char) : State(child) {
        override fun accept(c: Char): Next =
            if (c == own) Next(child!!, c, true, c) else Next(child!!, own, false, own)

        override fun autocomplete(): Next = Next(child!!, own, false, own)
    }

    private class FreeState(child: State, val own: Char) : State(child) {
        override fun accept(c: Char): Next =
            if (c == own) Next(child!!, c, true, null) else Next(child!!, own, false, null)

        override fun autocomplete(): Next = Next(child!!, own, false, null)
    }

    private val initialState: State = compile(sanitize(format))

    fun apply(text: CaretString): Result {
        val autocomplete = (text.caretGravity as? CaretString.CaretGravity.FORWARD)?.autocomplete ?: false
        val forward = text.caretGravity is CaretString.CaretGravity.FORWARD
        val string = text.string
        var index = 0
        fun insertionAffectsCaret() = if (forward) index <= text.caretPosition else index < text.caretPosition
        fun deletionAffectsCaret() = index < text.caretPosition
        fun nextChar(): Char? = if (index >= string.length) null else string[index++]

        var affinity = 0
        val extracted = StringBuilder()
        val modified = StringBuilder()
        var caret = text.caretPosition
        var state = initialState
        var insertionAffects = insertionAffectsCaret()
        var deletionAffects = deletionAffectsCaret()
        var character = nextChar()
        while (character != null) {
            val next = state.accept(character)
            if (next != null) {
                state = next.state
                next.insert?.let { modified.append(it) }
                next.value?.let { extracted.append(it) }
                if (next.pass) {
                    insertionAffects = insertionAffectsCaret()
                    deletionAffects = deletionAffectsCaret()
                    character = nextChar()
                    affinity += 1
                } else {
                    if (insertionAffects && next.insert != null) {
                        caret += 1
                    }
                    affinity -= 1
                }
            } else {
                if (deletionAffects) {
                    caret -= 1
                }
                insertionAffects = insertionAffectsCaret()
                deletionAffects = deletionAffectsCaret()
                character = nextChar()
                affinity -= 1
            }
        }
        while (autocomplete && insertionAffects) {
            val next = state.autocomplete() ?: break
            state = next.state
            next.insert?.let { modified.append(it) }
            next.value?.let { extracted.append(it) }
            if (next.insert != null) {
                caret += 1
            }
        }
        caret = caret.coerceIn(0, modified.length)
        return Result(
            CaretString(modified.toString(), caret, text.caretGravity),
            extracted.toString(),
            affinity,
            noMandatoryCharactersLeftAfter(state)
        )
    }

    private fun noMandatoryCharactersLeftAfter(state: State): Boolean = when (state) {
        is EolState -> true
        is ValueState, is FixedState -> false
        else -> noMandatoryCharactersLeftAfter(state.child!!)
    }

    private companion object {
        private const val VALUE_START = '['
        private const val VALUE_END = ']'
        private const val FIXED_START = '{'
        private const val FIXED_END = '}'

        /** Splits the format into blocks and sorts digit-only and letter-only value blocks. */
        fun sanitize(format: String): String {
            val out = StringBuilder()
            var i = 0
            while (i < format.length) {
                val c = format[i]
                if (c == '\\' && i + 1 < format.length) {
                    out.append(c).append(format[i + 1])
                    i += 2
                    continue
                }
                if (c == VALUE_START) {
                    val end = format.indexOf(VALUE_END, i)
                    require(end > i) { "Unclosed [ in mask format \"$format\"" }
                    val block = format.substring(i + 1, end)
                    val sorted = if (block.all { it == '0' || it == '9' } || block.all { it == 'A' || it == 'a' }) {
                        block.toCharArray().sorted().joinToString("")
                    } else {
                        block
                    }
                    out.append(VALUE_START).append(sorted).append(VALUE_END)
                    i = end + 1
                    continue
                }
                out.append(c)
                i++
            }
            return out.toString()
        }

        fun compile(format: String): State {
            // Built back to front so each state knows the one after it.
            data class Token(val c: Char, val kind: Int) // 0 free, 1 value, 2 fixed
            val tokens = ArrayList<Token>()
            var valueable = false
            var fixed = false
            var escaped = false
            for (c in format) {
                if (escaped) {
                    tokens.add(Token(c, if (valueable) 1 else if (fixed) 2 else 0))
                    escaped = false
                    continue
                }
                when {
                    c == '\\' -> escaped = true
                    c == VALUE_START && !fixed -> valueable = true
                    c == VALUE_END && valueable -> valueable = false
                    c == FIXED_START && !valueable -> fixed = true
                    c == FIXED_END && fixed -> fixed = false
                    else -> tokens.add(Token(c, if (valueable) 1 else if (fixed) 2 else 0))
                }
            }
            var state: State = EolState()
            for (token in tokens.asReversed()) {
                state = when (token.kind) {
                    // Only these six value characters compile here. The input-mask library also
                    // accepts an ellipsis after a value character, as in "[0…]", for a run of any
                    // length. A format that uses one throws IllegalArgumentException in this stub.
                    1 -> when (token.c) {
                        '0' -> ValueState(state, ValueType.NUMERIC)
                        'A' -> ValueState(state, ValueType.LITERAL)
                        '_' -> ValueState(state, ValueType.ALPHANUMERIC)
                        '9' -> OptionalValueState(state, ValueType.NUMERIC)
                        'a' -> OptionalValueState(state, ValueType.LITERAL)
                        '-' -> OptionalValueState(state, ValueType.ALPHANUMERIC)
                        else -> throw IllegalArgumentException("Unknown value character '${token.c}' in mask format")
                    }
                    2 -> FixedState(state, token.c)
                    else -> FreeState(state, token.c)
                }
            }
            return state
        }
    }

    object Factory {
        private val cache = HashMap<String, Mask>()

        @Synchronized
        fun getOrCreate(format: String): Mask = cache.getOrPut(format) { Mask(format) }
    }
}
