// Stand-in for an unknown library type that KoinDefinition's default branch casts to.
package ya

interface x_2
