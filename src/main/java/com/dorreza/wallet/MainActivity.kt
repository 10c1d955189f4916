/*
 * Builds a single scrolling launcher screen entirely in code: a crown image, centered captions and
 * four gold buttons, each of which opens one path on a fixed site in the browser. onCreate stacks
 * every view into one vertical LinearLayout, while caption and action create and style the
 * individual views. All sizes go through dp, and all colours come from three fields.
 */
package com.dorreza.wallet

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

class MainActivity : Activity() {
  
  // Converts density-independent pixels to screen pixels.
  private fun dp(value: Int): Int {
    // The product is truncated, so 52 at density 2.625 gives 136.5 and becomes 136 pixels.
    return (value * resources.displayMetrics.density).toInt()
  }

  // Opens the given site path in the browser.
  private fun open(path: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://tour-site.example$path")))
  }

  /**
   * Returns an unattached view; callers add it without params, so a vertical LinearLayout gives it
   * full width and wrapped height.
   */
  private fun caption(text: String, size: Float, color: Int, bold: Boolean = false): TextView {
    val view = TextView(this)
    view.text = text
    view.textSize = size
    view.setTextColor(color)
    view.gravity = Gravity.CENTER
    view.setPadding(dp(12), dp(8), dp(12), dp(8))
    if (bold) view.setTypeface(null, Typeface.BOLD)
    return view
  }

  /**
   * Adds the button directly to box; the path is captured by the click listener and opened on each
   * tap.
   */
  private fun action(box: LinearLayout, title: String, path: String) {
    val button = Button(this)
    button.text = title
    button.isAllCaps = false
    button.textSize = 16f
    button.minHeight = dp(52)
    button.setTextColor(bg)
    // Tinting recolours the default button background while keeping its shape.
    button.backgroundTintList = ColorStateList.valueOf(gold)
    button.setOnClickListener { open(path) }
    val params = LinearLayout.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      dp(58)
    )
    params.setMargins(0, dp(6), 0, dp(8))
    box.addView(button, params)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    window.statusBarColor = bg
    window.navigationBarColor = bg
    val scroll = ScrollView(this)
    scroll.setBackgroundColor(bg)
    val box = LinearLayout(this)
    box.orientation = LinearLayout.VERTICAL
    box.gravity = Gravity.CENTER_HORIZONTAL
    box.setPadding(dp(24), dp(34), dp(24), dp(30))
    val crown = ImageView(this)
    crown.setImageResource(R.mipmap.ic_launcher)
    crown.contentDescription = "Northstar Circuit official crown"
    box.addView(crown, LinearLayout.LayoutParams(dp(110), dp(110)))
    box.addView(caption("NORTHSTAR CIRCUIT", 18f, gold, bold = true))
    box.addView(caption("NSC Wallet", 34f, fg, bold = true))
    box.addView(caption("One identity for tickets, rewards and event access.", 16f, fg))
    box.addView(caption(
      "Use your existing NSC World account. Fingerprint, face or device PIN verification stays on your Android device.",
      14f,
      Color.rgb(174, 194, 202)
    ))
    action(box, "Open NSC Wallet", "/wallet/")
    action(box, "Sign in to wallet", "/identity/login/?service=wallet-web")
    action(box, "Wallet setup and help", "/wallet/help/")
    action(box, "Join NSC World", "/world/join/")
    box.addView(caption(
      "Opens in your secure browser for reliable device passkeys. VIX blockchain provisioning is separate.",
      12f,
      Color.rgb(174, 194, 202)
    ))
    // A ScrollView accepts only one direct child, so every view goes into box first.
    scroll.addView(box)
    setContentView(scroll)
  }

  /**
   * These initializers run at construction, before onCreate, even though they are declared last.
   */
  private val bg = Color.rgb(16, 24, 32)
  private val gold = Color.rgb(215, 181, 109)
  private val fg = Color.rgb(242, 246, 247)
}
