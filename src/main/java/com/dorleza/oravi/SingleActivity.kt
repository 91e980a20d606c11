/*
 * Hosts the app's single screen. It builds MainViewModel with a Repository made from the
 * application component's context, then collects the repository's state flow. Each state either
 * puts a WebFragment into the container or hands off to LoadGameScreen. Collection is launched
 * before MainEvent.Start is sent to the view model. Back presses first walk the web view's history
 * and close the activity only when none is left.
 */
package com.dorleza.oravi

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.webkit.ValueCallback

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import app.web.net.WebFragment

import com.aviatorpredictor.predictoraviator.R
import com.aviatorpredictor.predictoraviator.databinding.ActivityMainBinding
import com.dorleza.oravi.igra.LoadGameScreen

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import repository.Repository

import state.MainEvent
import state.MainState

import viewmodel.MainViewModel
import viewmodel.MainViewModelFactory

class SingleActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var vm: MainViewModel

    companion object {

        @JvmField
        val INITIAL_VALUE: Int = 0

        /**
         * Replaces the container only when it does not already hold a WebFragment, so repeated Web
         * or Default states keep the current page and the passed fragment goes unused. The
         * "fragTag" tag is what onBackPressed looks up.
         */
        @JvmStatic
        fun showFragment(activity: SingleActivity, fragment: WebFragment) {
            val supportFragmentManager = activity.supportFragmentManager
            var currentFragment = supportFragmentManager.findFragmentById(R.id.fcvMainScreen)

            if (currentFragment == null || currentFragment::class.java != WebFragment::class.java) {
                val transaction = supportFragmentManager.beginTransaction()

                transaction.setCustomAnimations(
                    android.R.anim.fade_in,
                    android.R.anim.fade_out
                )
                transaction.replace(R.id.fcvMainScreen, fragment, "fragTag")
                // commit is asynchronous, so the new fragment is not found by a lookup made right
                // after this call.
                transaction.commit()
            }
        }
    }

    /**
     * Back handling is fully replaced here without calling super.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        val currentFragment = supportFragmentManager.findFragmentByTag("fragTag")


        if (currentFragment is WebFragment) {
            if (currentFragment.getWebView().canGoBack()) {

                // The script's result is only printed. goBack and refresh run inside the callback,
                // so they happen after the evaluation completes.
                currentFragment.getWebView()
                    .evaluateJavascript("(function() { return ('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>'); })();", ValueCallback {
                            html ->
                        println(html?.trim())
                        currentFragment.goBack()
                        currentFragment.refresh()
                    })
            } else {
                // With no web history left, back closes the activity.
                this.finish()
            }
        } else {
            this.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The repository is built from the context held by the app component's module
        val appComponent = (applicationContext as App).appComponent
        val context = appComponent.appModule.context
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        // ViewModelProvider returns the existing MainViewModel when the activity is recreated, so
        // the factory's Repository is used only for the first instance.
        vm = ViewModelProvider(this, MainViewModelFactory(Repository(context))).get(MainViewModel::class.java)


        lifecycleScope.launch {
            vm.repository.source.state.collectLatest { v ->
                when (v) {
                    is MainState.Web -> {
                        // Web and Default states both lead here, and showFragment drops this new
                        // fragment if a WebFragment is already shown.
                        val fragment = WebFragment()
                        showFragment(fragment = fragment, activity = this@SingleActivity)
                    }
                    is MainState.Default -> {
                        val fragment = WebFragment()
                        showFragment(fragment = fragment, activity = this@SingleActivity)
                    }
                    is MainState.Idle -> {

                    }
                    is MainState.Game -> {
                        startActivity(Intent(applicationContext, LoadGameScreen::class.java))
                        // Finishing keeps back from returning to this screen from the game.
                        finish()
                    }
                }
            }
        }

        vm.onEvent(MainEvent.Start)
    }

}
