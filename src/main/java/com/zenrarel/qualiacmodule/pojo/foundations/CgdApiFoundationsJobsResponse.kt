/*
 * Gson-mapped body of a jobs response: a dpc flag, an integer status and a nullable list of job
 * records. The no-argument constructor runs the initialisers first. Gson then overwrites only the
 * fields whose keys appear in the JSON, so a missing key keeps its default of false, 0 or null.
 */
package com.zenrarel.qualiacmodule.pojo.foundations

import com.google.gson.annotations.SerializedName

class CgdApiFoundationsJobsResponse {
    val dpc: Boolean = false
    /**
     * Stays null when the JSON has no payload key, so callers must handle null as well as an empty
     * list.
     */
    val payload: List<CgdApiFoundationsJobsResponsePayload>? = null
    val status: Int = 0

    /**
     * One job record. Its Long fields default to 0, so a value of 0 cannot be told apart from a
     * key that was absent.
     */
    class CgdApiFoundationsJobsResponsePayload {

        val alert: String? = null
        val annotations: String? = null
        val application: String? = null
        val averageDurationPerDataLineProcessed: String? = null
        val bookmarks: String? = null
        val contents: String? = null
        val creationByAFormatting: String? = null
        val creationProgram: String? = null
        val criteriaReportPosition: String? = null
        val criteriaReportType: String? = null
        val dataFile: String? = null
        val dataFileExtension: String? = null
        val destination: String? = null
        val entity: String? = null
        /**
         * Starts as "JobsSubmitted" and keeps that value unless the JSON carries an entityName
         * key, which replaces it.
         */
        val entityName = "JobsSubmitted"
        val estimatedTotalNumberOfDataLines: Long = 0
        val expectedExecutionDate: String? = null
        val expectedExecutionTime: String? = null
        val formatting: String? = null
        val headerReport: String? = null
        val issue: String? = null
        val jobNumber: Long = 0
        val jobNumberContainingTheParameters: Long = 0
        val jobObserver: String? = null
        val jobQueue: String? = null
        /**
         * Under Gson's default naming the JSON key must match this spelling exactly, including the
         * lowercase first letter.
         */
        val lISFileSize: Long = 0
        val length: Long = 0
        val notification: String? = null
        val numberOfCopies: Long = 0
        val numberOfProcessedDataLines: Long = 0
        val oSProcessNumber: Long = 0
        /**
         * object is a Kotlin keyword, so the JSON key object is mapped onto the field obj.
         */
        @SerializedName("object")
        val obj: String? = null
        val pCLFileSize: Long = 0
        val pDFFile: String? = null
        val pDFFileGeneration: String? = null
        val pDFFileSize: Long = 0
        val previousJobNumber: Long = 0
        val printer: String? = null
        val process: String? = null
        val processDuration: Long = 0
        val processLock: String? = null
        val processLogicalDate: String? = null
        val processName: String? = null
        val progressPercentage: Long = 0
        val reportFormat: String? = null
        val resultFile: String? = null
        val screenBlock: String? = null
        val sendByEmail: String? = null
        /**
         * This per-job status is a String, unlike the Int status of the enclosing response.
         */
        val status: String? = null
        val storageTimeOfTheFileInTheCatalog: Long = 0
        val submitDate: String? = null
        val submitMnemonic: Long = 0
        val submitTime: String? = null
        val technicalTitle: String? = null
        val theme: String? = null
        val themeCategory: String? = null
        val timeStamp: Long = 0
        val totalDuration: Long = 0
        val transactionSequence: Long = 0
        val uRL: String? = null
        val urgency: String? = null
        val user: String? = null
        val width: Long = 0
        val workstation: String? = null
    }
}
