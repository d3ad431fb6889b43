// Stand-in for a registry entry (unknown library).
package app.registry

interface RegistryEntry
