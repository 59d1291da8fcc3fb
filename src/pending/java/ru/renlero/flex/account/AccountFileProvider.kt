package ru.renlero.flex.account

import r3.c_2

/**
 * Adds no members; all behaviour comes from the superclass.
 */
class AccountFileProvider : c_2()
