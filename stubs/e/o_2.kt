// Obfuscated library class known only from the cast in NativeEvent's kind 15 (no member is used).
package e

open class o_2
