/*
 * Declares QlcMockTestUtils as a singleton object with no members.
 */
package com.zenrarel.qualiacmodule.utils.test

object QlcMockTestUtils
