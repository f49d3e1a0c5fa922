// Stand-in for Firebase's Kotlin entry object Firebase (firebase-common-ktx, not served here): what the
// libraries' Kotlin entries such as Firebase.analytics extend.
package com.google.firebase.ktx

object Firebase
