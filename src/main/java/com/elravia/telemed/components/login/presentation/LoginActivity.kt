/*
 * Hosts the login navigation flow and wires touch handling, language and dependency injection
 * around it. onCreate runs a fixed order: the login component is created, the activity is
 * injected, the layout is set, the nav graph is built on the nav host, the toolbar is installed
 * and hidden, the touch helpers and snackbar are created, and the launch intent is checked. Every
 * touch goes first to the swipe detector and the outside-click keyboard handler, then to normal
 * dispatch. A language change either starts a fresh task through the logout intent or recreates
 * the activity, and onDestroy drops the login component.
 */
package com.elravia.telemed.components.login.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GestureDetectorCompat
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment

import com.elravia.telemed.components.R
import com.elravia.telemed.components.common.UmmanuEditText
import com.elravia.telemed.components.di.injector.FeatureProxyInjector
import com.elravia.telemed.components.hideKeyboard
import com.elravia.telemed.components.login.presentation.di.component.LoginComponent
import com.elravia.telemed.components.login.presentation.navigation.LoginNavGraphBuilder
import com.elravia.telemed.components.login.presentation.navigation.login_nav_graph
import com.elravia.telemed.components.utils.OnOutsideClickKeyboardHandler
import com.elravia.telemed.components.utils.OnOutsideClickViewProvider
import com.elravia.telemed.components.utils.SnackbarManager
import com.elravia.telemed.components.utils.SwipeGestureDetector
import com.elravia.telemed.core.language.FemiLanguageManager
import com.elravia.telemed.core.language.LanguageListener
import com.elravia.telemed.core.utils.FemiLogger

import javax.inject.Inject
import javax.inject.Named

import org.apache.log4j.Logger

class LoginActivity : AppCompatActivity(),
    OnOutsideClickViewProvider,
    SwipeGestureDetector.SwipeGestureListener,
    LanguageListener {

    companion object {

        const val LOGOUT_ACTION = "com.elravia.telemed.action.LOGOUT"

        @JvmStatic
        fun createLogoutIntent(context: Context): Intent =
            Intent(context, LoginActivity::class.java).apply {
                // NEW_TASK with CLEAR_TASK clears the existing task, so this activity starts as
                // the root of a new task.
                flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK or
                            Intent.FLAG_ACTIVITY_NEW_TASK
                action = LOGOUT_ACTION
            }
    }

    private val logger: Logger = FemiLogger.getLogger(LoginActivity::class.java)

    /**
     * Assigned in setupUI; handleIntent reads it, so handleIntent must run after setupUI.
     */
    lateinit var snackbarManager: SnackbarManager

    /**
     * Assigned in setupUI; dispatchTouchEvent reads it on every touch.
     */
    private lateinit var gestureDetector: GestureDetectorCompat

    @Inject
    lateinit var loginNavGraphBuilder: LoginNavGraphBuilder

    private lateinit var onOutsideClickKeyboardHandler: OnOutsideClickKeyboardHandler

    /**
     * Nullable; whether it is null decides how onLanguageChanged reacts.
     */
    @JvmField
    @Inject
    @field:Named("BuiltInOrganizationId")
    var organizationId: Int? = null

    override fun getFocusedView(): View? {
        return currentFocus
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, which may recreate saved fragments, so the component already
        // exists by then.
        FeatureProxyInjector.initLoginComponent()
        super.onCreate(savedInstanceState)
        // Fills loginNavGraphBuilder and organizationId; setupNavigation depends on the builder
        // being set.
        LoginComponent.get().inject(this)
        setContentView(R.layout.activity_login)
        // Needs the layout set by the line above, because it looks up nav_host_fragment.
        setupNavigation()
        setupActionBar()
        setupUI()
        // Last, because it shows a snackbar through snackbarManager, which setupUI creates.
        handleIntent()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Falls back to the default up behaviour when the nav controller has no destination to go
        // back to.
        return getNavController().navigateUp() || super.onSupportNavigateUp()
    }

    /**
     * Unchecked cast; it throws if the layout has no NavHostFragment with this id.
     */
    private fun getNavController(): NavController =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    private fun handleIntent() {
        // The extra defaults to false, so a missing extra shows no snackbar.
        if (intent.getBooleanExtra("expired_guest_call", false)) {
            snackbarManager.createSnackbar(getString(R.string.Multiparticipant_ExpiredLink_Snackbar)).show()
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        // Wraps the base context before any resources load, so strings resolve in the current app
        // language.
        super.attachBaseContext(FemiLanguageManager.getInstance(newBase).getCurrentContextWrapper(newBase))
    }

    private fun setupUI() {
        onOutsideClickKeyboardHandler = OnOutsideClickKeyboardHandler()
        onOutsideClickKeyboardHandler.registerProvider(this)
        // Limits the outside-click keyboard handling to focused views of this edit text class.
        onOutsideClickKeyboardHandler.restrictOnlyToClasses(UmmanuEditText::class.java)
        snackbarManager = SnackbarManager(this, findViewById<ConstraintLayout>(R.id.root))
        // The LTR flag is read once here; a language change restarts or recreates the activity, so
        // the detector is rebuilt with the new value.
        gestureDetector = GestureDetectorCompat(
            this,
            SwipeGestureDetector(
                FemiLanguageManager.getInstance(this).isCurrentLanguageLTR(),
                this
            )
        )
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Both helpers only observe the event; it always reaches super, so child views still
        // receive every touch.
        gestureDetector.onTouchEvent(event)
        onOutsideClickKeyboardHandler.onTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    private fun setupNavigation() {
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .run { loginNavGraphBuilder.createNavGraphForController(navController) }
    }

    private fun setupActionBar() {
        setSupportActionBar(findViewById<View>(R.id.action_bar) as Toolbar)
        supportActionBar?.apply {
            elevation = 20F
            hide()
        }
    }

    override fun onSwipeGesture(direction: SwipeGestureDetector.SwipeDirection?) {
        // Only START_TO_END swipes are handled; other directions and null are ignored.
        if (direction == SwipeGestureDetector.SwipeDirection.START_TO_END) {
            hideKeyboard()
            val navController = findNavController(R.id.nav_host_fragment)
            // Swiping back is ignored on the root destinations of the login flow
            if (!arrayOf(
                    login_nav_graph.destination.block,
                    login_nav_graph.destination.home
                ).contains(navController.currentDestination?.id)) {
                navController.navigateUp()
            }
        }
    }

    override fun onLanguageChanged(newLanguage: String?) {
        // With a built-in organization id the flow restarts in a fresh task through the logout
        // intent. Without one, the view models are cleared so the recreated activity does not keep
        // state from the old language.
        if (organizationId != null) {
            startActivity(createLogoutIntent(this))
        } else {
            viewModelStore.clear()
            recreate()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // After reset, the next onCreate builds a new component at its first line; recreate goes
        // through the same path.
        LoginComponent.resetComponent()
    }
}
