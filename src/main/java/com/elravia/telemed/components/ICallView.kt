/*
 * Declares ICallView, an empty interface with no members to implement.
 */
package com.elravia.telemed.components

interface ICallView
