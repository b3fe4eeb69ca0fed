/*
 * Maps an app's package name, in its release form or with the debug suffix, to four per-app
 * values: a documents root folder name, a string resource id for the app name, a deep link scheme
 * and an Open ID app name. Each lookup is a companion function holding a when over the same twelve
 * ZenrarelPackagesConstants entries, and each branch accepts both the plain and the suffixed
 * package. The scheme and Open ID lookups read their values from
 * DeepLinkUtils.ZenrarelDeepLinkSchemeEnum and return an empty string on no match, while the
 * folder and name lookups fall back to fixed defaults. No state is kept, so the functions can be
 * called in any order and from any thread.
 */
package com.zenrarel.qualiacmodule

/**
 * Holds no instance members, so callers reach every function through the companion, as in
 * ZenrarelPackagesUtils.getSchemeFromPackage(packageName), without creating an instance.
 */
class ZenrarelPackagesUtils {

    /**
     * Entry names mirror ZenrarelDeepLinkSchemeEnum one for one; every when below pairs the two by
     * hand, so a new app needs a branch in each function.
     */
    enum class ZenrarelPackagesConstants (val pckge: String) {

        Tasks("com.zenrarel.qpn.tasks"),
        Inventories("com.zenrarel.qam.inventories"),
        Requisitions("com.zenrarel.qam.requisitions"),
        Jobs("com.zenrarel.qam.jobs"),
        Fleets("com.zenrarel.qam.fleets"),
        DepartmentAllocations("com.zenrarel.sir.departmentallocations"),
        Signatures("com.zenrarel.sac.signaturesV1"),
        ExpensesReports("com.zenrarel.qdf.expensereports"),
        StocksInventories("com.zenrarel.stk.inventories"),
        Indicators("com.zenrarel.gti.indicators"),
        /**
         * These last two entries sit under a different package root from the first ten, so every
         * lookup compares whole strings rather than a shared prefix.
         */
        ExpensesValidation("com.brivotra.qdf.expensesvalidation"),
        StockIssues("com.brivotra.sir.stockissues2")
    }

    /**
     * Every function here depends only on its argument and on the two enums, so the same package
     * always gives the same answer.
     */
    companion object {

        /**
         * Each package is also accepted with this suffix appended, so "com.zenrarel.qam.jobs.debug"
         * resolves like "com.zenrarel.qam.jobs".
         */
        private const val DEBUG_PACKAGE_SUFFIX = ".debug"

        /**
         * Matching is exact and case-sensitive; any other suffix or an empty string falls to
         * "zenrarelDocuments".
         */
        private fun getDocumentRootFolderName(pckge: String): String {
            // The when tests branches top to bottom and stops at the first equal string. For
            // example, "com.zenrarel.qam.jobs.debug" equals the second condition of the Jobs
            // branch and yields "jobs", while "com.zenrarel.qam.jobs.release" matches no branch
            // and yields "zenrarelDocuments".
            return when (pckge) {
                ZenrarelPackagesConstants.Tasks.pckge, ZenrarelPackagesConstants.Tasks.pckge + DEBUG_PACKAGE_SUFFIX -> "tasks"
                ZenrarelPackagesConstants.Inventories.pckge, ZenrarelPackagesConstants.Inventories.pckge + DEBUG_PACKAGE_SUFFIX -> "inventories"
                ZenrarelPackagesConstants.Requisitions.pckge, ZenrarelPackagesConstants.Requisitions.pckge + DEBUG_PACKAGE_SUFFIX -> "requisitions"
                ZenrarelPackagesConstants.Jobs.pckge, ZenrarelPackagesConstants.Jobs.pckge + DEBUG_PACKAGE_SUFFIX -> "jobs"
                ZenrarelPackagesConstants.Fleets.pckge, ZenrarelPackagesConstants.Fleets.pckge + DEBUG_PACKAGE_SUFFIX -> "fleets"
                ZenrarelPackagesConstants.DepartmentAllocations.pckge, ZenrarelPackagesConstants.DepartmentAllocations.pckge + DEBUG_PACKAGE_SUFFIX -> "departmentAllocations"
                ZenrarelPackagesConstants.Signatures.pckge, ZenrarelPackagesConstants.Signatures.pckge + DEBUG_PACKAGE_SUFFIX -> "signatures"
                ZenrarelPackagesConstants.ExpensesReports.pckge, ZenrarelPackagesConstants.ExpensesReports.pckge + DEBUG_PACKAGE_SUFFIX -> "expenseReports"
                // This yields "stkInventories" rather than "inventories", so this entry and the
                // Inventories entry get separate folder names.
                ZenrarelPackagesConstants.StocksInventories.pckge, ZenrarelPackagesConstants.StocksInventories.pckge + DEBUG_PACKAGE_SUFFIX -> "stkInventories"
                ZenrarelPackagesConstants.Indicators.pckge, ZenrarelPackagesConstants.Indicators.pckge + DEBUG_PACKAGE_SUFFIX -> "indicators"
                ZenrarelPackagesConstants.ExpensesValidation.pckge, ZenrarelPackagesConstants.ExpensesValidation.pckge + DEBUG_PACKAGE_SUFFIX -> "expensesValidation"
                ZenrarelPackagesConstants.StockIssues.pckge, ZenrarelPackagesConstants.StockIssues.pckge + DEBUG_PACKAGE_SUFFIX -> "stockIssues"
                else -> "zenrarelDocuments"
            }
        }

        /**
         * Returns an Android string resource id rather than text, so the caller must resolve it
         * through a Context or Resources. Any unmatched package, including an empty string, gets
         * R.string.xrp_ultimate instead of an error.
         */
        private fun getInitNameIdFromPackage(pckge: String): Int {
            return when (pckge) {
                ZenrarelPackagesConstants.Tasks.pckge, ZenrarelPackagesConstants.Tasks.pckge + DEBUG_PACKAGE_SUFFIX -> R.string.tasks_app_name
                // Inventories maps to fleet_inventory_app_name, a different resource from the
                // fleet_app_name used by Fleets a few lines below. Editing one of these resources
                // leaves the other unchanged.
                ZenrarelPackagesConstants.Inventories.pckge, ZenrarelPackagesConstants.Inventories.pckge + DEBUG_PACKAGE_SUFFIX -> R.string.fleet_inventory_app_name
                ZenrarelPackagesConstants.Requisitions.pckge, ZenrarelPackagesConstants.Requisitions.pckge + DEBUG_PACKAGE_SUFFIX -> R.string.requisitions_app_name
                ZenrarelPackagesConstants.Jobs.pckge, ZenrarelPackagesConstants.Jobs.pckge + DEBUG_PACKAGE_SUFFIX -> R.string.jobs_app_name
                ZenrarelPackagesConstants.Fleets.pckge, ZenrarelPackagesConstants.Fleets.pckge + DEBUG_PACKAGE_SUFFIX -> R.string.fleet_app_name
                ZenrarelPackagesConstants.DepartmentAllocations.pckge, ZenrarelPackagesConstants.DepartmentAllocations.pckge + DEBUG_PACKAGE_SUFFIX -> R.string.department_allocations_app_name
                ZenrarelPackagesConstants.Signatures.pckge, ZenrarelPackagesConstants.Signatures.pckge + DEBUG_PACKAGE_SUFFIX -> R.string.signatures_app_name
                ZenrarelPackagesConstants.ExpensesReports.pckge, ZenrarelPackagesConstants.ExpensesReports.pckge + DEBUG_PACKAGE_SUFFIX -> R.string.expenses_reports_app_name
                ZenrarelPackagesConstants.StocksInventories.pckge, ZenrarelPackagesConstants.StocksInventories.pckge + DEBUG_PACKAGE_SUFFIX -> R.string.stock_inventories_app_name
                ZenrarelPackagesConstants.Indicators.pckge, ZenrarelPackagesConstants.Indicators.pckge + DEBUG_PACKAGE_SUFFIX -> R.string.indicators_app_name
                ZenrarelPackagesConstants.ExpensesValidation.pckge, ZenrarelPackagesConstants.ExpensesValidation.pckge + DEBUG_PACKAGE_SUFFIX -> R.string.expense_validation_app_name
                ZenrarelPackagesConstants.StockIssues.pckge, ZenrarelPackagesConstants.StockIssues.pckge + DEBUG_PACKAGE_SUFFIX -> R.string.stock_issues_app_name
                else -> R.string.xrp_ultimate
            }
        }

        /**
         * Returns the empty string for any package not listed, plain or with the debug suffix. A
         * caller that builds a URI from the result needs to check isEmpty first, or the URI will
         * have no scheme. For example, "com.zenrarel.qam.requisitions.debug" gives
         * "qlcqamrequisitions".
         */
        fun getSchemeFromPackage(pckge: String): String {
            return when (pckge) {
                ZenrarelPackagesConstants.Tasks.pckge, ZenrarelPackagesConstants.Tasks.pckge + DEBUG_PACKAGE_SUFFIX -> DeepLinkUtils.ZenrarelDeepLinkSchemeEnum.Tasks.scheme
                ZenrarelPackagesConstants.Inventories.pckge, ZenrarelPackagesConstants.Inventories.pckge + DEBUG_PACKAGE_SUFFIX -> DeepLinkUtils.ZenrarelDeepLinkSchemeEnum.Inventories.scheme
                ZenrarelPackagesConstants.Requisitions.pckge, ZenrarelPackagesConstants.Requisitions.pckge + DEBUG_PACKAGE_SUFFIX -> DeepLinkUtils.ZenrarelDeepLinkSchemeEnum.Requisitions.scheme
                ZenrarelPackagesConstants.Jobs.pckge, ZenrarelPackagesConstants.Jobs.pckge + DEBUG_PACKAGE_SUFFIX -> DeepLinkUtils.ZenrarelDeepLinkSchemeEnum.Jobs.scheme
                ZenrarelPackagesConstants.Fleets.pckge, ZenrarelPackagesConstants.Fleets.pckge + DEBUG_PACKAGE_SUFFIX -> DeepLinkUtils.ZenrarelDeepLinkSchemeEnum.Fleets.scheme
                ZenrarelPackagesConstants.DepartmentAllocations.pckge, ZenrarelPackagesConstants.DepartmentAllocations.pckge + DEBUG_PACKAGE_SUFFIX -> DeepLinkUtils.ZenrarelDeepLinkSchemeEnum.DepartmentAllocations.scheme
                ZenrarelPackagesConstants.Signatures.pckge, ZenrarelPackagesConstants.Signatures.pckge + DEBUG_PACKAGE_SUFFIX -> DeepLinkUtils.ZenrarelDeepLinkSchemeEnum.Signatures.scheme
                ZenrarelPackagesConstants.ExpensesReports.pckge, ZenrarelPackagesConstants.ExpensesReports.pckge + DEBUG_PACKAGE_SUFFIX -> DeepLinkUtils.ZenrarelDeepLinkSchemeEnum.ExpensesReports.scheme
                ZenrarelPackagesConstants.StocksInventories.pckge, ZenrarelPackagesConstants.StocksInventories.pckge + DEBUG_PACKAGE_SUFFIX -> DeepLinkUtils.ZenrarelDeepLinkSchemeEnum.StocksInventories.scheme
                ZenrarelPackagesConstants.Indicators.pckge, ZenrarelPackagesConstants.Indicators.pckge + DEBUG_PACKAGE_SUFFIX -> DeepLinkUtils.ZenrarelDeepLinkSchemeEnum.Indicators.scheme
                ZenrarelPackagesConstants.ExpensesValidation.pckge, ZenrarelPackagesConstants.ExpensesValidation.pckge + DEBUG_PACKAGE_SUFFIX -> DeepLinkUtils.ZenrarelDeepLinkSchemeEnum.ExpensesValidation.scheme
                ZenrarelPackagesConstants.StockIssues.pckge, ZenrarelPackagesConstants.StockIssues.pckge + DEBUG_PACKAGE_SUFFIX -> DeepLinkUtils.ZenrarelDeepLinkSchemeEnum.StockIssues.scheme
                else -> ""
            }
        }

        /**
         * For ten of the twelve packages this returns the same value as getSchemeFromPackage, so
         * renaming one of those schemes in DeepLinkUtils also changes the Open ID name. For
         * example, a Jobs package gives "qlcqamjobs" from both functions. Unknown packages give
         * the empty string here too, so callers need the same empty check.
         */
        fun getOpenIdAppNameFromPackage(pckge: String): String {
            return when (pckge) {
                ZenrarelPackagesConstants.Tasks.pckge, ZenrarelPackagesConstants.Tasks.pckge + DEBUG_PACKAGE_SUFFIX -> DeepLinkUtils.ZenrarelDeepLinkSchemeEnum.Tasks.scheme
                ZenrarelPackagesConstants.Inventories.pckge, ZenrarelPackagesConstants.Inventories.pckge + DEBUG_PACKAGE_SUFFIX -> DeepLinkUtils.ZenrarelDeepLinkSchemeEnum.Inventories.scheme
                ZenrarelPackagesConstants.Requisitions.pckge, ZenrarelPackagesConstants.Requisitions.pckge + DEBUG_PACKAGE_SUFFIX -> DeepLinkUtils.ZenrarelDeepLinkSchemeEnum.Requisitions.scheme
                ZenrarelPackagesConstants.Jobs.pckge, ZenrarelPackagesConstants.Jobs.pckge + DEBUG_PACKAGE_SUFFIX -> DeepLinkUtils.ZenrarelDeepLinkSchemeEnum.Jobs.scheme
                ZenrarelPackagesConstants.Fleets.pckge, ZenrarelPackagesConstants.Fleets.pckge + DEBUG_PACKAGE_SUFFIX -> DeepLinkUtils.ZenrarelDeepLinkSchemeEnum.Fleets.scheme
                // The Open ID name differs from the deep link scheme here
                ZenrarelPackagesConstants.DepartmentAllocations.pckge, ZenrarelPackagesConstants.DepartmentAllocations.pckge + DEBUG_PACKAGE_SUFFIX -> "cgdsirdepartmentallocations"
                ZenrarelPackagesConstants.Signatures.pckge, ZenrarelPackagesConstants.Signatures.pckge + DEBUG_PACKAGE_SUFFIX-> DeepLinkUtils.ZenrarelDeepLinkSchemeEnum.Signatures.scheme
                ZenrarelPackagesConstants.ExpensesReports.pckge, ZenrarelPackagesConstants.ExpensesReports.pckge + DEBUG_PACKAGE_SUFFIX -> DeepLinkUtils.ZenrarelDeepLinkSchemeEnum.ExpensesReports.scheme
                ZenrarelPackagesConstants.StocksInventories.pckge, ZenrarelPackagesConstants.StocksInventories.pckge + DEBUG_PACKAGE_SUFFIX -> DeepLinkUtils.ZenrarelDeepLinkSchemeEnum.StocksInventories.scheme
                ZenrarelPackagesConstants.Indicators.pckge, ZenrarelPackagesConstants.Indicators.pckge + DEBUG_PACKAGE_SUFFIX -> DeepLinkUtils.ZenrarelDeepLinkSchemeEnum.Indicators.scheme
                ZenrarelPackagesConstants.ExpensesValidation.pckge, ZenrarelPackagesConstants.ExpensesValidation.pckge + DEBUG_PACKAGE_SUFFIX -> DeepLinkUtils.ZenrarelDeepLinkSchemeEnum.ExpensesValidation.scheme
                // The Open ID name differs from the deep link scheme here
                ZenrarelPackagesConstants.StockIssues.pckge, ZenrarelPackagesConstants.StockIssues.pckge + DEBUG_PACKAGE_SUFFIX -> "cgdsirstocks"
                else -> ""
            }
        }

        /**
         * Public entry point for the private lookup; the result is always non-empty because of the
         * "zenrarelDocuments" fallback.
         */
        fun getDocumentsRootFolderNameFromPackageName(pckge: String): String {
            return getDocumentRootFolderName(pckge)
        }

        /**
         * Passes the resource id through unchanged, so the result still has to be resolved to text
         * by the caller. For an unmatched package the id is R.string.xrp_ultimate.
         */
        fun getInitApplicationNameFromPackageName(pckge: String): Int {
            // Delegates to the private lookup, so a package added there is picked up here without
            // any change.
            return getInitNameIdFromPackage(pckge)
        }
    }

}
