// Stand-in for androidx.webkit's boundary interface WebkitToCompatConverterBoundaryInterface (androidx.webkit not served).
package org.chromium.support_lib_boundary;

public interface WebkitToCompatConverterBoundaryInterface {}
