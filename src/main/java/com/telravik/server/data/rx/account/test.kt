/*
 * Declares an empty class named test with no members or behavior.
 */
package com.telravik.server.data.rx.account

class test {
}
