/*
 * Enumerates authentication kinds; declaration order fixes each constant's ordinal value.
 */
package com.zenrarel.qualiacmodule.domain

/**
 * 6 types d'authentification possible
 */
enum class AuthType {
    GOOGLE, MICROSOFT, APPLE, PASSEPORT, ONPREMISE, ONPREMISESSO
}
