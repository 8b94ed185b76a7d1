/*
 * Hosts the whole UI in one activity. After Dagger fills the view-model factory and BuildInfo,
 * CardKeeperApp draws a modal drawer, a top bar and a NavHost. Top-level screens are reached
 * through topLevelNav, which keeps the back stack at Items plus at most one drawer screen. The
 * code and pass detail screens are pushed on top from Items and popped again when their item is
 * deleted. Every screen gets its view model from the same injected factory, and the bar's title
 * follows the current back stack entry.
 */
package com.lanranix.cardkeeper.ui.base

import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.lanranix.cardkeeper.common.BuildInfo
import com.lanranix.cardkeeper.ui.create.CreateScreen
import com.lanranix.cardkeeper.ui.items.ItemsScreen
import com.lanranix.cardkeeper.ui.open.ImportScreen
import com.lanranix.cardkeeper.ui.pkpassDetail.PkPassScreen
import com.lanranix.cardkeeper.ui.scan.ScanScreen
import com.lanranix.cardkeeper.ui.scannedCode.ScannedCodeScreen
import com.lanranix.cardkeeper.ui.theme.CardKeeperTheme
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.coroutines.launch

class CardKeeperActivity : ComponentActivity() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var buildInfo: BuildInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and setContent, so the lateinit fields are set
        // before anything can read them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContent {
            CardKeeperTheme {
                CardKeeperApp(viewModelFactory, buildInfo)
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CardKeeperApp(viewModelFactory: ViewModelProvider.Factory, buildInfo: BuildInfo) {
    val navController = rememberNavController()
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val scope = rememberCoroutineScope()
    // The entry on screen, also after Back, gives the title and the drawer's row; a detail keeps Items.
    val backStackEntry by navController.currentBackStackEntryAsState()
    val selectedItem = Destination.entries.find { it.route == backStackEntry?.destination?.route } ?: Destination.Items
    // remember keyed on navController keeps one lambda for the drawer and for CreateScreen across
    // recompositions. popUpTo without inclusive removes everything above Items but keeps Items,
    // and launchSingleTop stops a second copy of the target. From Items then Scan, choosing Create
    // leaves Items then Create, and choosing Items leaves Items alone.
    val topLevelNav: (Destination) -> Unit = remember(navController) {
        { destination ->
            navController.navigate(destination.route) {
                popUpTo(Destination.Items.route)
                launchSingleTop = true
            }
            // Closes the drawer after every choice; when it is already closed, as after a save in
            // CreateScreen, this changes nothing.
            scope.launch { drawerState.close() }
        }
    }
    ModalNavigationDrawer(
        drawerState = drawerState,
        drawerContent = { NavDrawerContent(selectedItem, topLevelNav) },
    ) {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(selectedItem.label) },
                    navigationIcon = {
                        IconButton(onClick = { scope.launch { drawerState.open() } }) {
                            Icon(Icons.Default.Menu, contentDescription = "Open menu")
                        }
                    },
                )
            },
        ) { contentPadding ->
            NavHost(navController = navController, startDestination = Destination.Items.route) {
                // Inside a NavHost destination, viewModel() is owned by that back stack entry, so
                // each screen's view model lasts as long as its entry.
                composable(Destination.Items.route) {
                    // Code ids travel as Int in the route, matching the IntType argument of
                    // code/{id}. Pass ids are serial numbers and are URL-encoded, so a '/' or '?'
                    // in one cannot split the route.
                    ItemsScreen(
                        contentPadding = contentPadding,
                        viewModel = viewModel(factory = viewModelFactory),
                        onOpenCode = { navController.navigate("code/$it") },
                        onOpenPass = { navController.navigate("pass/${Uri.encode(it)}") },
                    )
                }
                composable(Destination.Scan.route) {
                    ScanScreen(contentPadding, viewModel(factory = viewModelFactory))
                }
                composable(Destination.Create.route) {
                    // A save returns to Items through topLevelNav, which also pops the Create
                    // entry.
                    CreateScreen(
                        contentPadding = contentPadding,
                        viewModel = viewModel(factory = viewModelFactory),
                        onSaved = { topLevelNav(Destination.Items) },
                    )
                }
                composable(Destination.Import.route) {
                    ImportScreen(contentPadding, viewModel(factory = viewModelFactory))
                }
                composable(Destination.About.route) {
                    AboutScreen(contentPadding, buildInfo)
                }
                // The id argument is parsed as an Int, so only numeric ids match this route.
                composable("code/{id}", listOf(navArgument("id") { type = NavType.IntType })) {
                    ScannedCodeScreen(
                        contentPadding = contentPadding,
                        viewModel = viewModel(factory = viewModelFactory),
                        onDeleted = { navController.popBackStack() },
                    )
                }
                composable("pass/{id}") {
                    // As on the code screen, a deletion pops this entry and returns to the screen
                    // below it.
                    PkPassScreen(
                        contentPadding = contentPadding,
                        viewModel = viewModel(factory = viewModelFactory),
                        onDeleted = { navController.popBackStack() },
                    )
                }
            }
        }
    }
}
