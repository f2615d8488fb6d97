// Stand-in for Fritz AI's ModelVariant under its shortened name j_2.
package ai.fritz.vision

enum class j_2 { FAST, ACCURATE, SMALL }
