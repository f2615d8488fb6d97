// Stand-in: a_2 is the shortened name of ML Kit's Face.
package com.google.mlkit.vision.face

typealias a_2 = Face
