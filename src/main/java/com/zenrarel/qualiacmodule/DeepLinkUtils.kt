package com.zenrarel.qualiacmodule

object DeepLinkUtils {

    /**
     * Each scheme is what getSchemeFromPackage in ZenrarelPackagesUtils returns for the matching
     * package, so renaming a constant here changes the scheme every caller gets.
     */
    enum class ZenrarelDeepLinkSchemeEnum(val scheme: String) {
        Tasks("qlcqpntasks"),
        Inventories("qlcqaminventories"),
        Requisitions("qlcqamrequisitions"),
        Jobs("qlcqamjobs"),
        Fleets("qlcqamfleets"),
        DepartmentAllocations("qlcsirdepartmentallocations"),
        Signatures("qlcsacsignatures"),
        ExpensesReports("qlcqdfexpensereports"),
        StocksInventories("qlcstkinventories"),
        Indicators("qlcgtiindicators"),
        ExpensesValidation("cgdqdfexpensesvalidation"),
        StockIssues("cgdsirstockissues")
    }

    /**
     * Query parameter names; callers must use these exact, case-sensitive strings.
     */
    const val URL_PARAM_QAM_JOBS_ENTITY = "entity"
    const val URL_PARAM_QAM_JOBS_WORK_ORDER_NUMBER = "workOrderNumber"
    const val URL_PARAM_QAM_JOBS_WORK_ORDER_CLASS = "workOrderClass"
    const val URL_PARAM_QAM_REQUISITIONS_INTERNAL_NUMBER = "requisitionNumber"
    const val URL_PARAM_QAM_REQUISITIONS_CREATE_REQUISITION = "create"
    const val URL_PARAM_QAM_REQUISITIONS_CREATE_EQUIPMENT_CODE = "equipmentCode"
}
