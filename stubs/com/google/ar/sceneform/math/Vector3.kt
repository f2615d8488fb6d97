// Stand-in for Sceneform's Vector3 (Sceneform can't be had here).
package com.google.ar.sceneform.math

data class Vector3(val x: Float, val y: Float, val z: Float)
