/*
 * Two composable lambdas live here as object fields and are built once, when the object is
 * initialised. lambda_2 shows a Material 3 Card, passing Color.White first to cardColors, and uses
 * lambda_1 as the card body. lambda_1 renders UriView with a fixed web address literal. Each
 * lambda skips when its changed bits allow it, and otherwise wraps its UI in trace events that run
 * only while tracing is active.
 */
package com.lanranix.cardkeeper.ui.common

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Color

// Preview content for UriView: a sample link inside a white card.
@Suppress("UNCHECKED_CAST")
internal object ComposableSingletonsUriViewKt {
    /**
     * Kept before lambda_2 because lambda_2 reads this field during object initialisation; if it
     * were declared later, it would still be null at that moment.
     */
    internal val lambda_1: Function3<ColumnScope, Composer, Int, Unit> =
        composableLambdaInstance(1638099713, false) { _: ColumnScope, composer: Composer, changed: Int ->
            if ((changed and 0x11) == 16 && composer.skipping) {
                // A skipped recomposition leaves the previously emitted UriView in place instead
                // of calling it again.
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1638099713,
                        changed,
                        -1,
                        "com.lanranix.cardkeeper.ui.common.ComposableSingletons\$UriViewKt.lambda-1.<anonymous> (UriView.kt:44)"
                    )
                }
                // The ColumnScope receiver goes unused, so UriView is simply a child of the card's
                // column.
                UriView("https://www.google.com", composer, 6)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        } as Function3<ColumnScope, Composer, Int, Unit>

    internal val lambda_2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(2031566095, false) { composer: Composer, changed: Int ->
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        2031566095,
                        changed,
                        -1,
                        "com.lanranix.cardkeeper.ui.common.ComposableSingletons\$UriViewKt.lambda-2.<anonymous> (UriView.kt:39)"
                    )
                }
                // The body is read from the object field rather than written inline, so the card
                // receives the same lambda instance on every recomposition.
                Card(
                    null,
                    null,
                    CardDefaults.cardColors(
                        Color.White,
                        Color(0UL),
                        Color(0UL),
                        Color(0UL),
                        composer,
                        (CardDefaults.`$stable` shl 12) or 6,
                        14
                    ),
                    null,
                    null,
                    ComposableSingletonsUriViewKt.lambda_1,
                    composer,
                    196608,
                    27
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        } as Function2<Composer, Int, Unit>
}
