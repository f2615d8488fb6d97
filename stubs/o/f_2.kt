// Stand-in for Fritz AI's segmentation mask classes under the shortened name o.f_2.
package o

enum class f_2 { NONE, HAIR }
