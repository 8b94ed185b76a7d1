/*
 * Defines two composable lambdas, each stored once as a field of this object. lambda_2 is the
 * outer one: it emits a Material 3 Card with Color.White as the first cardColors argument and the
 * field lambda_1 as its content. lambda_1 fills that card's ColumnScope with WifiView showing
 * sampleWifi. Neither lambda emits its UI when the composer can skip, and the trace calls around
 * the UI happen only while a trace is in progress.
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
import com.lanranix.cardkeeper.util.sampleWifi

// Preview content for WifiView: the sample network inside a white card.
@Suppress("UNCHECKED_CAST")
internal object ComposableSingletonsWifiViewKt {
    /**
     * Its position matters, because lambda_2 dereferences this property during the object's
     * initialiser, which runs from top to bottom.
     */
    internal val lambda_1: Function3<ColumnScope, Composer, Int, Unit> =
        composableLambdaInstance(-1144786734, false) { _: ColumnScope, composer: Composer, changed: Int ->
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The start and end trace calls are each checked on their own with
                // isTraceInProgress, and both share the key given to composableLambdaInstance.
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1144786734,
                        changed,
                        -1,
                        "com.lanranix.cardkeeper.ui.common.ComposableSingletons\$WifiViewKt.lambda-1.<anonymous> (WifiView.kt:106)"
                    )
                }
                WifiView(sampleWifi, composer, 6)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        } as Function3<ColumnScope, Composer, Int, Unit>

    internal val lambda_2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1904152992, false) { composer: Composer, changed: Int ->
            if ((changed and 3) == 2 && composer.skipping) {
                // Skip path of the outer lambda: when changed masked by 3 equals 2 and skipping is
                // allowed, the card and its WifiView are left as they were.
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1904152992,
                        changed,
                        -1,
                        "com.lanranix.cardkeeper.ui.common.ComposableSingletons\$WifiViewKt.lambda-2.<anonymous> (WifiView.kt:101)"
                    )
                }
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
                    ComposableSingletonsWifiViewKt.lambda_1,
                    composer,
                    196608,
                    27
                )
                // Closes the trace section opened before the Card call, after the whole card and
                // its WifiView body have been emitted.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        } as Function2<Composer, Int, Unit>
}
