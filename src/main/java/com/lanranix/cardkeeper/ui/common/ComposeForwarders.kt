/*
 * Forwarders for the compiled-form calls in the hand-written ComposableSingletons*ViewKt objects
 * of this package: TelView(sampleTel, composer, 6), Card(null, null, colors, null, null, content,
 * composer, 196608, 27), CardDefaults.cardColors(..., composer, changed, 14) and
 * CardDefaults.`$stable`. Those objects were Compose compiler output kept as source, so they call
 * composables with the Composer and change flags the compiler adds; these declarations give those
 * calls something to resolve to and hand them on to the real composables.
 *
 * A plain function cannot call a composable, but a composable lambda is, once compiled, a
 * FunctionN object taking the Composer and the flags as its last two arguments. Each forwarder
 * therefore invokes such a lambda in its compiled type. The lambda is reached through an erased
 * generic cast (compiledForm): a direct `as FunctionN` would make Kotlin check the object's arity,
 * which a ComposableLambda (Function2, Function3, ... at once) reports as 2.
 */
@file:Suppress("UNCHECKED_CAST")

package com.lanranix.cardkeeper.ui.common

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * The cast to T is unchecked and erased, so the receiver comes back as the same object, typed as
 * the FunctionN the caller names.
 */
private fun <T> Any.compiledForm(): T = this as T

/**
 * Calls the one-argument TelView. The three-argument TelView below shares the name, and a call
 * resolves to it only when given a Composer and flags.
 */
private val realTelView: @Composable (String) -> Unit = { TelView(it) }

/**
 * Same pattern as realTelView, resolving to the one-argument UriView.
 */
private val realUriView: @Composable (String) -> Unit = { UriView(it) }

/**
 * Same pattern as realTelView, resolving to the one-argument WifiView.
 */
private val realWifiView: @Composable (String) -> Unit = { WifiView(it) }

// Same parameters in the same order as Card, so the caller's change flags apply unchanged.
private val realCard: @Composable (
    Modifier?,
    Shape?,
    CardColors,
    CardElevation?,
    BorderStroke?,
    @Composable ColumnScope.() -> Unit
) -> Unit = { modifier, shape, colors, elevation, border, content ->
    Card(
        modifier = modifier ?: Modifier,
        shape = shape ?: CardDefaults.shape,
        colors = colors,
        elevation = elevation ?: CardDefaults.cardElevation(),
        border = border,
        content = content,
    )
}

/**
 * Takes containerColor alone, so the other colors get cardColors's defaults. The cardColors
 * forwarder hands on only the flag bits 0b1110, those that describe the first parameter, since
 * this lambda has no others.
 */
private val realCardColors: @Composable (Color) -> CardColors = {
    CardDefaults.cardColors(containerColor = it)
}

/**
 * The text is followed by the caller's Composer and change flags, so the real TelView takes part
 * in composition as if called directly.
 */
internal fun TelView(text: String, composer: Composer, changed: Int) =
    realTelView.compiledForm<Function3<String, Composer, Int, Unit>>()(text, composer, changed)

internal fun UriView(text: String, composer: Composer, changed: Int) =
    realUriView.compiledForm<Function3<String, Composer, Int, Unit>>()(text, composer, changed)

internal fun WifiView(text: String, composer: Composer, changed: Int) =
    realWifiView.compiledForm<Function3<String, Composer, Int, Unit>>()(text, composer, changed)

/** The null arguments (marked in default) take Card's defaults. */
internal fun Card(
    modifier: Modifier?,
    shape: Shape?,
    colors: CardColors,
    elevation: CardElevation?,
    border: BorderStroke?,
    content: Function3<ColumnScope, Composer, Int, Unit>,
    composer: Composer,
    changed: Int,
    default: Int,
) = realCard.compiledForm<
    Function8<
        Modifier?,
        Shape?,
        CardColors,
        CardElevation?,
        BorderStroke?,
        Function3<ColumnScope, Composer, Int, Unit>,
        Composer,
        Int,
        Unit
    >
>()(modifier, shape, colors, elevation, border, content, composer, changed)

/** Only containerColor is given (default 14 marks the other three as defaulted). */
internal fun CardDefaults.cardColors(
    containerColor: Color,
    contentColor: Color,
    disabledContainerColor: Color,
    disabledContentColor: Color,
    composer: Composer,
    changed: Int,
    default: Int,
): CardColors =
    realCardColors.compiledForm<Function3<Color, Composer, Int, CardColors>>()(
        containerColor,
        composer,
        changed and 0b1110,
    )

/** The stability flags of CardDefaults that the compiled calls shift into their change flags. */
internal val CardDefaults.`$stable`: Int
    get() = 0
