// Stand-in for a delegate type of a merged library class (unknown library).
package g5

interface Delegate
