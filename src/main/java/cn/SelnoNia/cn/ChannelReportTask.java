/*
 * Runnable that passes the channel name given at construction to HttpUtil.get when run.
 */
package cn.SelnoNia.cn;

final class ChannelReportTask implements Runnable {

    final String channelName;

    ChannelReportTask(String name) {
        channelName = name;
    }

    @Override
    public void run() {
        HttpUtil.get(channelName,"MTV");
    }
}
