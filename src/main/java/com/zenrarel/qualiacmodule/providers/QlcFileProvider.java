/*
 * Subclasses FileProvider without changes, giving the module its own provider class to declare.
 */
package com.zenrarel.qualiacmodule.providers;

import androidx.core.content.FileProvider;

public class QlcFileProvider extends FileProvider {
}
