// Stand-in for a listener marker interface of a merged library class (unknown library).
package p

interface Listener
