/*
 * Declares an empty final class with no fields or methods.
 */
package com.zenrarel.qualiacmodule.pojo;

public final class AuthenticationResponse$$ExternalSyntheticBackport0 {
}
