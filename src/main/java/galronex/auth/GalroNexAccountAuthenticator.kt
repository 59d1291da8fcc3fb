/*
 * Registers an account authenticator that refuses account removal and returns null for every other
 * operation, so it hands out no credentials, tokens, labels or feature checks. The account itself
 * is created and read elsewhere, through AccountManager directly.
 */
package galronex.auth

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.os.Bundle
import androidx.core.os.bundleOf
import ru.renlero.id.jalsano.account.GalroNexAuthenticatorService

/**
 * Заглушка аутентификатора аккаунтов: ничего не умеет и не хранит.
 */
class GalroNexAccountAuthenticator(context: GalroNexAuthenticatorService) : AbstractAccountAuthenticator(context) {

	/**
	 * Answers KEY_BOOLEAN_RESULT false, so AccountManager reports that the account may not be
	 * removed through this authenticator.
	 */
	override fun getAccountRemovalAllowed(response: AccountAuthenticatorResponse?, account: Account?): Bundle {
		return bundleOf(AccountManager.KEY_BOOLEAN_RESULT to false)
	}

	/**
	 * Here and in the overrides below, null means no result Bundle is handed back for the request.
	 */
	override fun editProperties(response: AccountAuthenticatorResponse, accountType: String?): Bundle? {
		return null
	}

	override fun addAccount(
		response: AccountAuthenticatorResponse?,
		accountType: String?,
		authTokenType: String?,
		requiredFeatures: Array<out String>?,
		options: Bundle?
	): Bundle? {
		return null
	}

	override fun confirmCredentials(response: AccountAuthenticatorResponse, account: Account?, options: Bundle?): Bundle? {
		return null
	}

	override fun getAuthToken(response: AccountAuthenticatorResponse, account: Account, authTokenType: String?, options: Bundle?): Bundle? {
		return null
	}

	override fun getAuthTokenLabel(authTokenType: String?): String? {
		return null
	}

	override fun hasFeatures(response: AccountAuthenticatorResponse, account: Account?, features: Array<out String>?): Bundle? {
		return null
	}

	override fun updateCredentials(response: AccountAuthenticatorResponse, account: Account, authTokenType: String?, options: Bundle?): Bundle? {
		return null
	}
}
