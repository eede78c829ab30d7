local ads = require "plugin.chartboost"

ads.cache("interstitial", "Level1")
ads.cache("rewardedVideo", "Level2")
ads.cache("moreApps")
ads.cache("Level3")

print("interstitial at Level1", ads.hasCachedInterstitial("Level1"))
print("interstitial at Level3", ads.hasCachedInterstitial("Level3"))
print("interstitial at Level2", ads.hasCachedInterstitial("Level2"))
print("rewarded video at Level2", ads.hasCachedRewardedVideo("Level2"))
print("rewarded video at Level1", ads.hasCachedRewardedVideo("Level1"))
print("more apps at Default", ads.hasCachedMoreApps())
print("more apps at Level1", ads.hasCachedMoreApps("Level1"))
