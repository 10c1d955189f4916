/*
 * Robolectric tests that start the app the way the launcher does and check its first screen.
 * launch() finds the launcher activity's class and drives it until visible, views() lists that
 * screen's column, and both tests read buttons in column order.
 */
package com.dorreza.wallet

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

  // Starts the activity that the manifest names as MAIN/LAUNCHER, as Android's launcher does.
  private fun launch(): Activity {
    val app = RuntimeEnvironment.getApplication()
    // With no MAIN/LAUNCHER activity this is null, and the test fails here.
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(intent.component!!.className) as Class<Activity>
    // setup() runs create, start and resume, so the views exist before they are read.
    return Robolectric.buildActivity(type, intent).setup().get()
  }

  // The views of the screen's column, in order.
  private fun views(activity: Activity): List<View> {
    val content = activity.requireViewById<ViewGroup>(android.R.id.content)
    // Expects the column to be the first child of the content's first child; any other layout
    // throws a ClassCastException.
    val box = (content.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
    return (0 until box.childCount).map { box.getChildAt(it) }
  }

  @Test
  fun launcherStartsScreenWithCrownTitleAndButtons() {
    val views = views(launch())
    assertNotNull((views[0] as ImageView).drawable)
    // Index 1 is not checked.
    assertEquals("NSC Wallet", (views[2] as TextView).text)
    assertEquals(
      listOf("Open NSC Wallet", "Sign in to wallet", "Wallet setup and help", "Join NSC World"),
      views.filterIsInstance<Button>().map { it.text }
    )
  }

  @Test
  fun eachButtonOpensItsPageInTheBrowser() {
    val activity = launch()
    val pages = views(activity).filterIsInstance<Button>().map {
      it.performClick()
      // Each call removes the oldest recorded start, so reading it right after a click pairs every
      // button with its own intent.
      val intent = shadowOf(activity).nextStartedActivity
      assertEquals(Intent.ACTION_VIEW, intent.action)
      intent.dataString
    }
    assertEquals(
      listOf(
        "https://tour-site.example/wallet/",
        "https://tour-site.example/identity/login/?service=wallet-web",
        "https://tour-site.example/wallet/help/",
        "https://tour-site.example/world/join/"
      ),
      pages
    )
  }
}
