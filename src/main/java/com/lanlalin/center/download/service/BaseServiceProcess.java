/*
 * Handles the callbacks of a download, verify and unzip pipeline. Subscribe, progress, error and
 * completion events update a shared ProgressInfo, refresh the DownloadInfoCenter totals, send
 * reports and analytics events, and pass results to remote listeners. Errors in every stage share
 * one retry counter, retryDownloadTimes. While the counter is below 3, the stage resets what it
 * needs, increments the counter and restarts the pipeline through one of the two process
 * overloads; otherwise it marks the ProgressInfo as failed and notifies listeners. Only a
 * successful unzip sets the counter back to 0. baseFileHandler must be assigned before any error,
 * verify or completion callback runs.
 */
package com.lanlalin.center.download.service;

import android.content.Context;
import android.os.RemoteException;

import androidx.databinding.ObservableField;

import com.lanlalin.center.R;
import com.lanlalin.center.download.entity.DownloadInfoCenter;
import com.lanlalin.center.download.entity.MergeBuilder;
import com.lanlalin.center.download.entity.ProgressInfo;
import com.lanlalin.center.download.interfaces.Action;
import com.lanlalin.center.download.interfaces.IServiceProcess;
import com.lanlalin.center.download.utils.GameDownloadUtils;
import com.lanlalin.center.download.utils.ProcessUtils;
import com.lanlalin.center.download.utils.ProgressUtils;
import com.lanlalin.center.entity.DownloadAnalyseData;
import com.lanlalin.center.utils.DownloadEvent;
import com.lanlalin.center.utils.ReportUtils;
import com.lanlalin.common.base.app.BaseApplication;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.common.utils.SandboxLogUtils;
import com.lanlalin.file.base.BaseFileHandler;
import com.lanlalin.file.entity.DownloadInfo;
import com.lanlalin.file.entity.Progress;
import com.lanlalin.file.entity.VerifyInfo;

import io.reactivex.exceptions.CompositeException;

import java.io.EOFException;
import java.util.List;
import java.util.Map;

public class BaseServiceProcess implements IServiceProcess {
    /**
     * Handler for the file being fetched; the error paths call delete() on it before a retry, and
     * downloadOnComplete calls stop() on it, so it must be set before those callbacks fire.
     */
    public BaseFileHandler baseFileHandler;

    /**
     * Taken from the application rather than from the caller, so the toasts and reports in the
     * error paths do not depend on an Activity still being alive.
     */
    public Context context = BaseApplication.getContext();
    /**
     * Retries used so far, shared by the download, verify and unzip error paths. Every retry check
     * is "< 3", so the values 0, 1 and 2 each allow one more restart. Example: at 2 an error
     * restarts and the counter becomes 3, and the next error takes the final-failure branch. Only
     * unzipOnSuccess resets it to 0.
     */
    public ObservableField<Integer> retryDownloadTimes = new ObservableField<>(0);

    /**
     * Verification only reports and notifies here; unlike unzipOnSuccess, it leaves the
     * ProgressInfo flags and the retry counter as they are. The game id falls back to "" when the
     * builder has no request parameters.
     */
    public void verifyOnSuccess(final int packageType, Context context, MergeBuilder builder, final IVerifyListener listener) {
        ReportUtils.resDownloadReportOneMsg(packageType, context, "check_md5_success", builder.getReqParam() != null ? builder.getReqParam().getGameId() : "", builder.isSilent());

        if (listener != null) {
            try {
                listener.onComplete(null);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        SandboxLogUtils.tag(getTypeTitle(packageType) + "Download&Unzip").d("Verify Success");
    }

    /**
     * Overload for callers that do not know the total byte count; it forwards 0.
     */
    public void downloadOnSubscribe(int packageType, DownloadInfo[] infos, Throwable e) {
        downloadOnSubscribe(packageType, infos, e, 0l);
    }

    /**
     * Runs when a download subscription starts. e may be null, and then the placeholder text is
     * used for the check below.
     */
    public void downloadOnSubscribe(int packageType, DownloadInfo[] infos, Throwable e, long downloadTotalByte) {
        String errorMsg = (e != null && e.getMessage() != null) ? e.getMessage() : "errorMsg is null";
        // An "is exists" message means the file is already there. In that case no CDN attempt or
        // start event is recorded.
        boolean isExists = errorMsg.toLowerCase().contains("is exists");
        if (infos != null && infos[0] != null && !isExists) {
            // The CDN count report is keyed on the first DownloadInfo only. The start report
            // passes 0 as the third argument, and downloadOnComplete passes 1.
            ReportUtils.cdnDownloadNumReport(new DownloadAnalyseData(GameDownloadUtils.getCdnId(infos[0]), CommonHelper.getCountry(), 0, GameDownloadUtils.getDownloadUrl(infos[0]), packageType));
            DownloadEvent.reportDownloadStartEvent(packageType, downloadTotalByte);
        }
    }

    /**
     * Per-chunk progress callback. It mirrors the Progress into the observable ProgressInfo,
     * recalculates the aggregate total in DownloadInfoCenter, forwards the chunk to the remote
     * listener and logs it.
     */
    public void downloadOnNext(Context context, int packageType, Progress progress, ProgressInfo progressInfo, final IDownloadListener listener) {
        progressInfo.getProgress().set(progress);
        progressInfo.getIsDownload().set(true);
        long total = progress.getTotalSize();
        long download = progress.getDownloadSize();
        // Skipped when the total size is still 0, which avoids a division by zero; the previous
        // percentage and text then stay shown.
        if (progress.getTotalSize() != 0) {
            // Integer percentage computed in long arithmetic before the cast. Example: 512 of 2048
            // bytes gives 51200 / 2048 = 25.
            progressInfo.getProgressValue().set((int) (progress.getDownloadSize() * 100 / progress.getTotalSize()));
            progressInfo.getProgressText().set(context.getString(R.string.base_res_downloading, progress.formatString()));
        }
        DownloadInfoCenter.getInstance().updateDownloadTotalProgress();
        if (listener != null) {
            try {
                listener.onNext(progress);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        String percent = String.valueOf(progress.percent());
        double downloadRate = progress.getDownloadRate();
        String totalSize = String.valueOf(progress.getTotalSize());
        String downloadSize = String.valueOf(progress.getDownloadSize());
        long downloadTime = progress.getDownloadTime();
        SandboxLogUtils.tag("BaseServiceProcess").d(" progress:" + percent +
                " speed:" + downloadRate + " totalSize:" + totalSize + " downloadSize:" + downloadSize + " downloadTime:" + downloadTime);

        // Milestone events fire whenever the reported percent exactly equals 5 or a multiple of 10
        // up to 90. Several callbacks at the same percent each send an event, and percents that
        // are skipped over send none.
        int percentTemp = progress.percent();
        switch (percentTemp) {
            case 5:
            case 10:
            case 20:
            case 30:
            case 40:
            case 50:
            case 60:
            case 70:
            case 80:
            case 90:
                DownloadEvent.reportDownloadProgressEvent(packageType, percentTemp, (int) progress.getDownloadRate());
                break;

            default:
                break;
        }
    }

    /**
     * Shortest overload: no extra-game restart, no callback and no report map.
     */
    public void downloadOnError(int packageType, Throwable e, String msg, IDownloadListener listener, IVerifyListener secondListener, IUnzipListener thirdListener, ProgressInfo progressInfo, MergeBuilder builder) {
        downloadOnError(packageType, e, msg, listener, secondListener, thirdListener, progressInfo, builder, 0, 0, false, null);
    }

    /**
     * Same as above, but with an after-failure callback and a report map.
     */
    public void downloadOnError(int packageType, Throwable e, String msg, IDownloadListener listener, IVerifyListener secondListener, IUnzipListener thirdListener, ProgressInfo progressInfo, MergeBuilder builder, Action call, Map map) {
        downloadOnError(packageType, e, msg, listener, secondListener, thirdListener, progressInfo, builder, 0, 0, false, call, map);
    }

    /**
     * Overload carrying the extra-game restart parameters, without a report map.
     */
    public void downloadOnError(final int packageType, Throwable e, String msg, IDownloadListener listener, IVerifyListener secondListener, IUnzipListener thirdListener, ProgressInfo progressInfo, MergeBuilder builder, int extraType, int extraGameType, boolean isExtraGameNeedCreate, Action call) {
        downloadOnError(packageType, e, msg, listener, secondListener, thirdListener, progressInfo, builder, extraType, extraGameType, isExtraGameNeedCreate, call, null);
    }

    /**
     * Central download-error handler. It classifies the error from its message and type, then
     * takes the first matching branch in this order: retryable with budget left, file already
     * exists, corrupt temp file with budget left, and otherwise final failure. A retryable error
     * whose budget is spent therefore still reaches the later checks.
     */
    public void downloadOnError(final int packageType, Throwable e, String msg, IDownloadListener listener, IVerifyListener secondListener, IUnzipListener thirdListener, ProgressInfo progressInfo, MergeBuilder builder, int extraType, int extraGameType, boolean isExtraGameNeedCreate, Action call, Map map) {
        String errorMsg = e.getMessage() != null ? e.getMessage() : "errorMsg is null";
        boolean errShouldRetry = GameDownloadUtils.isRetry(e); //下载过程中错误是否可以重试
        boolean isTemFile = errorMsg.toLowerCase().contains("not a tmp file") || (e instanceof EOFException); //是否是文件损毁错误
        boolean isExists = errorMsg.toLowerCase().contains("is exists"); //是否是文件已经存在
        boolean isNoSpaceLeft = errorMsg.toLowerCase().contains("no space left on device") ||errorMsg.toLowerCase().contains("disk space overflow"); //是否是文件存储空间不足

        try {
            // Falls back to "" when the builder has no request parameters, so every report below
            // still gets a game id.
            String gameId = builder.getReqParam() != null ? builder.getReqParam().getGameId() : "";
            // The speed seen so far is reported once, keyed on the builder's first DownloadInfo,
            // and then zeroed on the same Progress object. Already-existing files report no speed.
            if (progressInfo.getProgress().get().getDownloadRate() != 0 && !isExists) {
                ReportUtils.cdnDownloadSpeedReport(new DownloadAnalyseData(GameDownloadUtils.getCdnId(builder.getDownloadBuilder().getInfo()[0]), CommonHelper.getCountry(), progressInfo.getProgress().get().getDownloadRate(), packageType));
            }
            progressInfo.getProgress().get().setDownloadRate(0);
            if (errShouldRetry && retryDownloadTimes.get() < 3) {
                //是可以重试的错误类型，重试次数小于三次，重新下载
                retryDownloadTimes.set(retryDownloadTimes.get() + 1);
                // Restarts the full pipeline with the same message and listeners. The extra-game
                // overload is chosen only when the caller asked for it.
                if (isExtraGameNeedCreate) {
                    process(extraType, extraGameType, msg, listener, secondListener, thirdListener);
                } else {
                    process(msg, listener, secondListener, thirdListener);
                }
            } else if (isExists) {
                progressInfo.getIsDownload().set(false);
                DownloadInfoCenter.getInstance().updateDownloadTotalProgress();
                Messenger.getDefault().sendNoMsg("token.refresh.download.ui");
                if (listener != null && 4 == packageType) {
                    listener.onError(errorMsg);
                }
                SandboxLogUtils.tag(getTypeTitle(packageType) + "Download onError").e("isDoNothing");
            } else if(isTemFile && retryDownloadTimes.get() < 3){
                //文件损毁且重试次数小于3次，删除文件，重新下载。
                baseFileHandler.delete();
                progressInfo.getProgressValue().set(0);
                progressInfo.getProgress().set(new Progress());
                DownloadInfoCenter.getInstance().updateDownloadTotalProgress();
                retryDownloadTimes.set(retryDownloadTimes.get() + 1);
                if (isExtraGameNeedCreate) {
                    process(extraType, extraGameType, msg, listener, secondListener, thirdListener);
                } else {
                    process(msg, listener, secondListener, thirdListener);
                }
            } else {
                // Type 1, which getTypeTitle labels "dress", gets no toast. Every other type shows
                // either the low-storage message or a generic failure message.
                if (1 != packageType) {
                    ProcessUtils.toast(context, isNoSpaceLeft ? R.string.base_memory_not_enough : R.string.base_update_so_failed_text);
                }
                if (1 == packageType) {
                    ReportUtils.resDownloadReportOneMsg(packageType, context, "download_game_error", "Download Error:" + errorMsg, false);
                } else {
                    // For a CompositeException the report carries the message of the first wrapped
                    // exception. It falls back to the outer message when the list is empty or its
                    // first entry is null.
                    if (e instanceof CompositeException) {
                        CompositeException exception = (CompositeException) e;
                        List<Throwable> realErrorList = exception.getExceptions();
                        if (realErrorList != null && realErrorList.size() > 0 && realErrorList.get(0) != null) {
                            ReportUtils.resDownloadReportTwoMsg(packageType, context, "download_game_error", gameId, realErrorList.get(0).getMessage(), builder.isSilent(), map);
                        } else {
                            ReportUtils.resDownloadReportTwoMsg(packageType, context, "download_game_error", gameId, e.getMessage(), builder.isSilent(), map);
                        }
                    } else {
                        ReportUtils.resDownloadReportTwoMsg(packageType, context, "download_game_error", gameId, e.getMessage(), builder.isSilent(), map);
                    }
                }
                // Messages that contain "exceptions occurred", or the placeholder used when the
                // message was null, carry no useful detail. The whole Throwable is therefore sent
                // as an error report, and the first wrapped cause is sent as well when there is
                // one.
                if (errorMsg.toLowerCase().contains("exceptions occurred") || "errorMsg is null".equals(errorMsg))
                {
                    ReportUtils.downloadErrorReport(context, new Throwable(getTypeTitle(packageType) + errorMsg, e));
                    if (e instanceof CompositeException) {
                        CompositeException exception = (CompositeException) e;
                        List<Throwable> realErrorList = exception.getExceptions();
                        if (realErrorList != null && realErrorList.size() > 0) {
                            ReportUtils.downloadErrorReport(context, new Throwable(getTypeTitle(packageType) + errorMsg, realErrorList.get(0)));
                        }
                    }
                }

                // Marks the item as failed in the UI and recalculates the totals before notifying
                // anyone. This way listeners and the callback see the final state.
                progressInfo.getIsDownload().set(false);
                progressInfo.getErrorText().set(context.getString(R.string.check_resource_failed));
                progressInfo.getIsError().set(true);
                DownloadInfoCenter.getInstance().updateDownloadTotalProgress();
                if (listener != null) {
                    listener.onError(errorMsg);
                }
                // Optional hook run after the listener has been notified of the final failure.
                if (call != null) {
                    call.call();
                }
                Progress progress = progressInfo.getProgress().get();
                double rate = 0;
                int percent = 0;
                // Progress may have been replaced or cleared, so the percent in the error event
                // defaults to 0 when there is none.
                if (progress != null) {
                    rate = progress.getDownloadRate();
                    percent = progress.percent();
                }
                DownloadEvent.reportDownloadErrorEvent(packageType, percent, (int) rate, errorMsg);
                // Broadcasts the package type, so that other components can offer a manual retry
                // for this kind of download.
                Messenger.getDefault().send(packageType, "token.download.error.retry.msg");
            }
        } catch (RemoteException r) {
            r.printStackTrace();
            SandboxLogUtils.tag(getTypeTitle(packageType) + "Download onError").e("RemoteException");
        }

        SandboxLogUtils.tag(getTypeTitle(packageType) + "Download onError").w("Download Failed: " + errorMsg);
    }

    /**
     * Overload for callers without a total byte count; it forwards 0.
     */
    public void downloadOnComplete(int packageType, Progress progress, MergeBuilder builder, DownloadInfo[] infos, VerifyInfo[] verifyInfos, IDownloadListener listener){
        downloadOnComplete(packageType, progress, builder, infos, verifyInfos, 0l, listener);
    }

    /**
     * Success path for the download stage. Verification and unzipping follow through their own
     * callbacks, so the retry counter is not reset here.
     */
    public void downloadOnComplete(int packageType, Progress progress, MergeBuilder builder, DownloadInfo[] infos, VerifyInfo[] verifyInfos, long downloadTotalByte, final IDownloadListener listener) {
        DownloadInfoCenter.getInstance().updateDownloadTotalProgress();
        try {
            // Failures while uploading the speed are swallowed, so a reporting error cannot block
            // the success reports and listener notification that follow.
            ProgressUtils.downloadSpeedUpload(context, packageType, progress.getDownloadRate());
        } catch (Exception e) {
        }

        // Package type 5, which getTypeTitle labels "map", is excluded from the success report and
        // from the verify-info check below.
        if (5 != packageType) {
            String gameId = builder.getReqParam() != null ? builder.getReqParam().getGameId() : "";
            ReportUtils.resDownloadReportTwoMsg(packageType, context, "download_game_success", gameId, "", downloadTotalByte, builder.isSilent(), null);
        }

        if (infos != null && infos[0] != null) {
            ReportUtils.cdnDownloadNumReport(new DownloadAnalyseData(GameDownloadUtils.getCdnId(infos[0]), CommonHelper.getCountry(), 1, GameDownloadUtils.getDownloadUrl(infos[0]), packageType));
            // A speed of 0 means no rate was measured, so no speed report is sent.
            if (progress != null && progress.getDownloadRate() != 0) {
                ReportUtils.cdnDownloadSpeedReport(new DownloadAnalyseData(GameDownloadUtils.getCdnId(infos[0]), CommonHelper.getCountry(), progress.getDownloadRate(), packageType));
            }
        }

        if (5 != packageType) {
            // The file handler is stopped once for every VerifyInfo that has no code. With several
            // such entries, stop() is called several times.
            for (VerifyInfo verifyInfo : verifyInfos) {
                if (verifyInfo.getCode() == null) {
                    baseFileHandler.stop();
                }
            }
        }

        DownloadEvent.reportDownloadDoneEvent(packageType, progress.getDownloadTime());
        if (listener != null) {
            try {
                listener.onComplete(progress);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        SandboxLogUtils.tag(getTypeTitle(packageType) + "Download&Unzip").d(getTypeTitle(packageType) + " Download Success");
    }

    /**
     * Overload without extra-game restart parameters.
     */
    public void verifyOnError(int packageType, Throwable e, ProgressInfo progressInfo, IVerifyListener listener, String msg, IDownloadListener secondListener, IUnzipListener thirdListener, MergeBuilder builder){
        verifyOnError(packageType, e, progressInfo, listener, msg, secondListener, thirdListener, builder, 0, 0, false);
    }

    /**
     * Verification failure. The parameter roles differ from the other error handlers: listener is
     * the verify listener and secondListener is the download listener.
     */
    public void verifyOnError(int packageType, Throwable e, ProgressInfo progressInfo, IVerifyListener listener, String msg, IDownloadListener secondListener, IUnzipListener thirdListener, MergeBuilder builder, int extraType, int extraGameType, boolean isExtraGameNeedCreate){
        try {
            // The downloaded file is always deleted and the progress cleared, whether or not a
            // retry follows, because a file that failed verification is not reused.
            baseFileHandler.delete();
            progressInfo.getProgressValue().set(0);
            progressInfo.getProgress().set(new Progress());
            SandboxLogUtils.tag(getTypeTitle(packageType) + "Download&Unzip").w(getTypeTitle(packageType) + "Download&Unzip", "Verify Failed:" + e.getMessage());
            // On retry the UI is put back into the downloading state and the error text is cleared
            // before the restart.
            if (retryDownloadTimes.get() < 3) {
                progressInfo.getIsDownload().set(true);
                progressInfo.getIsError().set(false);
                progressInfo.getErrorText().set("");
                DownloadInfoCenter.getInstance().updateDownloadTotalProgress();
                retryDownloadTimes.set(retryDownloadTimes.get() + 1);
                if (isExtraGameNeedCreate) {
                    // The listeners are passed back in download, verify, unzip order. This is why
                    // secondListener comes first here.
                    process(extraType, extraGameType, msg, secondListener, listener, thirdListener);
                } else {
                    process(msg, secondListener, listener, thirdListener);
                }
            } else {
                // Retry budget spent: the item is marked failed with the checksum-failure text, a
                // report is sent (type 1 in the single-message form), and all types except 1 show
                // a toast.
                progressInfo.getIsDownload().set(false);
                progressInfo.getErrorText().set(context.getString(R.string.base_md5_check_failed));
                progressInfo.getIsError().set(true);
                DownloadInfoCenter.getInstance().updateDownloadTotalProgress();
                if (1 == packageType) {
                    ReportUtils.resDownloadReportOneMsg(packageType, context, "check_md5_error", "Verify Error:" + e.getMessage(), false);
                } else {
                    String gameId = builder.getReqParam() != null ? builder.getReqParam().getGameId() : "";
                    ReportUtils.resDownloadReportTwoMsg(packageType, context, "check_md5_error", gameId, e.getMessage(), builder.isSilent());
                }
                if (1 != packageType) {
                    ProcessUtils.toast(context, R.string.base_md5_check_failed);
                }
                if (listener != null) {
                    // Falls back to a fixed text, so the remote listener never receives a null
                    // message.
                    listener.onError(e.getMessage() != null ? e.getMessage() : "unknown throwable");
                }
            }
        } catch (RemoteException r) {
            r.printStackTrace();
        }

    }

    /**
     * Unzip is the last stage, so success clears the error state and marks the item finished. It
     * also resets the retry counter, giving the next full run a fresh budget of 3.
     */
    public void unzipOnSuccess(final int packageType, Context context, MergeBuilder builder, ProgressInfo progressInfo, final IUnzipListener listener) {
        retryDownloadTimes.set(0);
        progressInfo.getIsDownload().set(false);
        progressInfo.getIsError().set(false);
        progressInfo.getErrorText().set("");
        progressInfo.getIsFinish().set(true);

        // true reports that this unzip has finished, while unzipOnProgress passes false.
        DownloadInfoCenter.getInstance().updateUnzipTotalProgress(true);
        if (1 == packageType) {
            // Type 1 reports a fixed text; other types report the game id and the silent flag.
            ReportUtils.resDownloadReportOneMsg(packageType, context, "unzip_game_success", "unzip success:", false);
        } else {
            ReportUtils.resDownloadReportOneMsg(packageType, context, "unzip_game_success", builder.getReqParam() != null ? builder.getReqParam().getGameId() : "", builder.isSilent());
        }
        if (listener != null) {
            try {
                listener.onComplete(null);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        SandboxLogUtils.tag(getTypeTitle(packageType) + "Download&Unzip").d(getTypeTitle(packageType) + " Unzip Success");
    }

    /**
     * The shown text switches to the unzip label; the unzip percentage is only forwarded to the
     * listener.
     */
    public void unzipOnProgress(Context context, Progress unzipProgress, ProgressInfo progressInfo, final IUnzipListener listener) {
        progressInfo.getIsDownload().set(true);
        progressInfo.getProgressText().set(context.getString(R.string.base_game_detail_game_unzip));
        DownloadInfoCenter.getInstance().updateUnzipTotalProgress(false);
        if (listener != null) {
            try {
                listener.onNext(unzipProgress);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Overload without extra-game restart parameters.
     */
    public void unzipOnError(int packageType, Throwable e, ProgressInfo progressInfo, String msg, IDownloadListener listener, IVerifyListener secondListener, IUnzipListener thirdListener, MergeBuilder builder) {
        unzipOnError(packageType, e, progressInfo, msg, listener, secondListener, thirdListener, builder, 0, 0, false);
    }

    /**
     * Unzip failure. An out-of-memory message keeps the files and never retries. Any other message
     * deletes the download and retries while the budget lasts.
     */
    public void unzipOnError(int packageType, Throwable e, ProgressInfo progressInfo, String msg, IDownloadListener listener, IVerifyListener secondListener, IUnzipListener thirdListener, MergeBuilder builder, int extraType, int extraGameType, boolean isExtraGameNeedCreate) {
        String errorMsg = e.getMessage() != null ? e.getMessage() : "errorMsg is null";
        boolean isNoMemory = errorMsg.equals("failed no memory");
        // Suffix with the cause's message, used only in the final error reports. Example: a cause
        // reading "CRC" turns "failed other" into "failed other : CRC".
        String tip1 = e.getCause() == null || e.getCause().getMessage() == null ? "" : " : " + e.getCause().getMessage();
        // The toast text is chosen from the exact message only for types other than 1. Type 1, and
        // any message that is not listed, keep the generic unzip-failure text.
        int id = R.string.base_unzip_failed_other;
        try {
            if (1 != packageType) {
                switch (errorMsg) {
                    case "failed other":
                        id = R.string.base_unzip_failed_other;
                        break;
                    case "failed no file":
                        id = R.string.base_unzip_failed_no_file;
                        break;
                    case "failed md5 error":
                        id = R.string.base_unzip_failed_other;
                        break;
                    case "failed no memory":
                        id = R.string.base_memory_not_enough;
                        break;
                }
            }
            // With no memory left the extracted data is kept. Deleting it would throw away a
            // download that would otherwise have to be fetched again.
            if (!isNoMemory) {
                baseFileHandler.delete();
            }
            // The progress is cleared in both branches, so even the no-retry path shows 0.
            progressInfo.getProgressValue().set(0);
            progressInfo.getProgress().set(new Progress());
            if (!isNoMemory && retryDownloadTimes.get() < 3) {
                progressInfo.getIsDownload().set(true);
                progressInfo.getIsError().set(false);
                progressInfo.getErrorText().set("");
                DownloadInfoCenter.getInstance().updateDownloadTotalProgress();
                retryDownloadTimes.set(retryDownloadTimes.get() + 1);
                if (isExtraGameNeedCreate) {
                    process(extraType, extraGameType, msg, listener, secondListener, thirdListener);
                } else {
                    process(msg, listener, secondListener, thirdListener);
                }
            } else {
                // Final failure: the raw error message becomes the visible error text, not a
                // resource string.
                progressInfo.getIsDownload().set(false);
                progressInfo.getErrorText().set(errorMsg);
                progressInfo.getIsError().set(true);
                DownloadInfoCenter.getInstance().updateDownloadTotalProgress();

                if (1 == packageType) {
                    ReportUtils.resDownloadReportOneMsg(packageType, context, "unzip_game_error", "Unzip Error:" + errorMsg + tip1, false);
                } else if (3 == packageType) {
                    String gameId = "";
                    if (builder.getReqParam() != null) {
                        gameId = builder.getReqParam().getGameId();
                    }
                    ReportUtils.resDownloadReportTwoMsg(packageType, context, "unzip_game_error", gameId, gameId + "," + errorMsg + tip1, builder.isSilent());
                } else {
                    String gameId = builder.getReqParam() != null ? builder.getReqParam().getGameId() : "";
                    ReportUtils.resDownloadReportTwoMsg(packageType, context, "unzip_game_error", gameId, errorMsg + tip1, builder.isSilent());
                }

                // The toast is shown for every type here, including type 1, unlike in the download
                // and verify handlers.
                ProcessUtils.toast(context, isNoMemory ? R.string.base_memory_not_enough : id);
                // Only the unzip listener hears about the final unzip failure.
                if (thirdListener != null)
                    thirdListener.onError(errorMsg);
            }
        } catch (RemoteException r) {
            r.printStackTrace();

        }
        SandboxLogUtils.tag(getTypeTitle(packageType) + "Download&Unzip").w("Unzip Failed:" + errorMsg);
    }

    /**
     * Map downloads always use package type 5, pass no extra-game restart parameters and no report
     * map.
     */
    public void mapDownloadOnError(Throwable e, String msg, IDownloadListener listener, IVerifyListener secondListener, IUnzipListener thirdListener, ProgressInfo progressInfo, MergeBuilder builder, Action call){
        downloadOnError(5, e, msg, listener, secondListener, thirdListener, progressInfo, builder, 0, 0, false, call);
    }

    /**
     * Maps a package type to the label used in log tags and error reports. An unknown type gives
     * "", so the tag becomes just "Download onError" or "Download&Unzip".
     */
    public String getTypeTitle(int type) {
        String typeTit = "";
        switch (type) {
            case 1:
                typeTit = "dress";
                break;
            case 3:
                typeTit = "alone";
                break;
            case 2:
                typeTit = "common game";
                break;
            case 4:
                typeTit = "common";
                break;
            case 5:
                typeTit = "map";
                break;
        }
        return typeTit;
    }

    /**
     * Extra-game restart used by the retry branches. It only delegates to IServiceProcess's
     * default implementation.
     */
    @Override
    public void process(int extraType, int extraGameType, String msg, IDownloadListener listener, IVerifyListener secondListener, IUnzipListener thirdListener) {
        IServiceProcess.super.process(extraType, extraGameType, msg, listener, secondListener, thirdListener);
    }

    /**
     * Plain restart used by the retry branches, delegating to the interface default.
     */
    @Override
    public void process(String msg, IDownloadListener listener, IVerifyListener secondListener, IUnzipListener thirdListener) {
        IServiceProcess.super.process(msg, listener, secondListener, thirdListener);
    }


}
