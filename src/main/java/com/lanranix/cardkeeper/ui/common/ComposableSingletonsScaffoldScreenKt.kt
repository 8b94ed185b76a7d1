package com.lanranix.cardkeeper.ui.common

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Holds the shared composable lambdas of ScaffoldScreen; each body lives in its own generated class.
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$ScaffoldScreenKt` {
    /**
     * The first integer is this lambda's composition key. Keep every key in this object distinct
     * and unchanged, or composition can pair a lambda with the wrong remembered group.
     */
    internal val lambda_1: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-1508680464, false, `ComposableSingletons$ScaffoldScreenKt$1`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    /**
     * Body class suffixes do not follow the lambda numbers: lambda_2 runs body 12 and lambda_10
     * runs body 2. Find a body by the name in the call, not by position.
     */
    internal val lambda_2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-374480335, false, `ComposableSingletons$ScaffoldScreenKt$12`.INSTANCE) as Function2<Composer, Int, Unit>

    /**
     * Lambdas typed with RowScope are content for a row slot. The cast is unchecked and generic
     * types are erased, so a body whose receiver or arity differs from the declared type fails
     * only when it is invoked.
     */
    internal val lambda_3: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(909733777, false, `ComposableSingletons$ScaffoldScreenKt$23`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    /**
     * Function2 entries take only the composer and the change flags, so they fit slots that pass
     * no receiver or argument.
     */
    internal val lambda_4: Function2<Composer, Int, Unit> =
        composableLambdaInstance(2023552402, false, `ComposableSingletons$ScaffoldScreenKt$25`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_5: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1700188949, false, `ComposableSingletons$ScaffoldScreenKt$26`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_6: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1768450270, false, `ComposableSingletons$ScaffoldScreenKt$27`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_7: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1058391950, false, `ComposableSingletons$ScaffoldScreenKt$28`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_8: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-2118693495, false, `ComposableSingletons$ScaffoldScreenKt$29`.INSTANCE) as Function2<Composer, Int, Unit>

    /**
     * Lambdas typed with PaddingValues take the padding as their only argument besides the
     * composer, the shape Scaffold expects for its content slot.
     */
    internal val lambda_9: Function3<PaddingValues, Composer, Int, Unit> =
        composableLambdaInstance(665941710, false, `ComposableSingletons$ScaffoldScreenKt$30`.INSTANCE) as Function3<PaddingValues, Composer, Int, Unit>

    internal val lambda_10: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1082891017, false, `ComposableSingletons$ScaffoldScreenKt$2`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_11: Function3<PaddingValues, Composer, Int, Unit> =
        composableLambdaInstance(1926205174, false, `ComposableSingletons$ScaffoldScreenKt$3`.INSTANCE) as Function3<PaddingValues, Composer, Int, Unit>

    internal val lambda_12: Function2<Composer, Int, Unit> =
        composableLambdaInstance(920755679, false, `ComposableSingletons$ScaffoldScreenKt$4`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_13: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-972085910, false, `ComposableSingletons$ScaffoldScreenKt$5`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_14: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-2137077619, false, `ComposableSingletons$ScaffoldScreenKt$6`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_15: Function3<PaddingValues, Composer, Int, Unit> =
        composableLambdaInstance(-2023132144, false, `ComposableSingletons$ScaffoldScreenKt$7`.INSTANCE) as Function3<PaddingValues, Composer, Int, Unit>

    internal val lambda_16: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-402371833, false, `ComposableSingletons$ScaffoldScreenKt$8`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_17: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1329855864, false, `ComposableSingletons$ScaffoldScreenKt$9`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_18: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-532786257, false, `ComposableSingletons$ScaffoldScreenKt$10`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_19: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-1535679525, false, `ComposableSingletons$ScaffoldScreenKt$11`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_20: Function3<PaddingValues, Composer, Int, Unit> =
        composableLambdaInstance(591739550, false, `ComposableSingletons$ScaffoldScreenKt$13`.INSTANCE) as Function3<PaddingValues, Composer, Int, Unit>

    internal val lambda_21: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-930730027, false, `ComposableSingletons$ScaffoldScreenKt$14`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_22: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-885216551, false, `ComposableSingletons$ScaffoldScreenKt$15`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_23: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-450715902, false, `ComposableSingletons$ScaffoldScreenKt$16`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_24: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(1965607510, false, `ComposableSingletons$ScaffoldScreenKt$17`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_25: Function3<PaddingValues, Composer, Int, Unit> =
        composableLambdaInstance(927683446, false, `ComposableSingletons$ScaffoldScreenKt$18`.INSTANCE) as Function3<PaddingValues, Composer, Int, Unit>

    internal val lambda_26: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-2123854405, false, `ComposableSingletons$ScaffoldScreenKt$19`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_27: Function2<Composer, Int, Unit> =
        composableLambdaInstance(99347573, false, `ComposableSingletons$ScaffoldScreenKt$20`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_28: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-1296875790, false, `ComposableSingletons$ScaffoldScreenKt$21`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_29: Function3<PaddingValues, Composer, Int, Unit> =
        composableLambdaInstance(1523230738, false, `ComposableSingletons$ScaffoldScreenKt$22`.INSTANCE) as Function3<PaddingValues, Composer, Int, Unit>

    /**
     * Each instance is built once, when the object is first used, and every caller then shares it.
     * Nothing here creates a fresh lambda per call.
     */
    internal val lambda_30: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1350578857, false, `ComposableSingletons$ScaffoldScreenKt$24`.INSTANCE) as Function2<Composer, Int, Unit>
}
